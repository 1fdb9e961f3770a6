// Stands in for the game's server: the overworld, its players, commands, the tick and console lines.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();

    /**
     * Only the overworld key gives a level here, whereas the game keeps a level for each loaded
     * dimension.
     */
    public ServerLevel getLevel(String key) {
        return key.equals(ServerLevel.OVERWORLD) ? overworld : null;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        if (overworld.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) {
            // Only day time moves here, by one a tick, whereas the game also advances game time
            // and ticks each level and its players.
            overworld.setDayTime(overworld.getDayTime() + 1);
        }
    }

    public void runConsole(String line, Consumer<String> out) {
        String[] words = (line.trim() + "  ").split(" ", 3);
        try {
            switch (words[0]) {
                case "tick" -> {
                    for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                        tick();
                    }
                }
                case "time" -> {
                    if (words[1].equals("set")) {
                        overworld.setDayTime(Long.parseLong(words[2].trim()));
                    }
                    out.accept("The time is " + overworld.getDayTime() % 24000);
                }
                case "gamerule" -> overworld.getGameRules().set(words[1], words[2].trim());
                case "join" -> playerList.players.add(new ServerPlayer(words[1], overworld));
                case "sleep", "wake" -> player(words[1]).sleeping = words[0].equals("sleep");
                case "as" -> {
                    player(words[1]);
                    dispatcher.execute(words[2], new CommandSourceStack(0, out));
                }
                default -> dispatcher.execute(line, new CommandSourceStack(4, out));
            }
        } catch (RuntimeException e) {
            out.accept(e.getMessage());
        }
    }

    private ServerPlayer player(String name) {
        return playerList.players.stream().filter(player -> player.name.equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No player was found"));
    }

    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() {
            return players;
        }
    }
}
