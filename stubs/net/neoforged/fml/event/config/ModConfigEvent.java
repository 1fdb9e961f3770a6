// Stands in for the loader's event for a loaded config, posted on the mod bus.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
}
