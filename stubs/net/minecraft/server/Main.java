// Stands in for the mod loader and the dedicated server's console.
package net.minecraft.server;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Scanner;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        // Its first argument is the mod's package, unlike the game's Main, whose arguments are
        // options such as nogui.
        MinecraftServer server = load(args[0], Path.of(""));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.runConsole(in.nextLine(), System.out::println);
        }
    }

    // Loads the mod as the loader does, with its configs under folder/config, and starts a server.
    public static MinecraftServer load(String modPackage, Path folder) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        String modId = null;
        for (URL dir : Collections.list(Main.class.getClassLoader().getResources(modPackage.replace('.', '/')))) {
            for (String file : new File(dir.toURI()).list((d, name) -> name.endsWith(".class"))) {
                Class<?> type = Class.forName(modPackage + "." + file.replace(".class", ""));
                if (type.isAnnotationPresent(Mod.class)) {
                    modId = type.getAnnotation(Mod.class).value();
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        for (var config : container.configs.entrySet()) {
            String file = modId + "-" + config.getKey().name().toLowerCase() + ".toml";
            // A missing file reads as empty, which gives every default, and no file is written,
            // whereas NeoForge writes one with defaults.
            config.getValue().load(new TomlParser().parse(folder.resolve("config").resolve(file), FileNotFoundAction.READ_NOTHING));
            modBus.post(new ModConfigEvent());
        }
        modBus.post(new FMLCommonSetupEvent());
        MinecraftServer server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }
}
