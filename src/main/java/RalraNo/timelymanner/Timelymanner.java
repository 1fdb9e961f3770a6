/*
 * Serves as the mod entry point. The constructor wires up the setup listener and the block and
 * item registers on the mod bus. It also registers TimeManager and the command class on the game
 * bus, then registers Config.SPEC so Config's load listener receives values.
 */
package RalraNo.timelymanner;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Timelymanner.MODID)
public class Timelymanner {
    public static final String MODID = "timelymanner";
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public Timelymanner(IEventBus modEventBus, ModContainer modContainer) {
        // commonSetup is subscribed here but currently does nothing.
        modEventBus.addListener(this::commonSetup);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);

        // 注册游戏事件
        NeoForge.EVENT_BUS.register(TimeManager.class);
        NeoForge.EVENT_BUS.register(TimelyMannerCommands.class);

        // Without this registration, no config events would reach Config, and its fields would
        // stay false or 0.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // 通用设置代码（如果需要）
    }
}
