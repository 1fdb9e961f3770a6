// Stands in for NeoForge's deferred register: the mod adds no blocks or items, so nothing is registered.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Blocks createBlocks(String modId) {
        return new Blocks();
    }

    public static Items createItems(String modId) {
        return new Items();
    }

    public void register(IEventBus modBus) {
    }

    public static class Blocks extends DeferredRegister { }

    public static class Items extends DeferredRegister { }
}
