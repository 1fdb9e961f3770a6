// Stands in for the game's server level: its game rules and day time.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

public class ServerLevel {
    public static final String OVERWORLD = "minecraft:overworld";
    private final MinecraftServer server;
    /**
     * Each level here has its own rules, whereas the game's levels share one set.
     */
    private final GameRules gameRules = new GameRules();
    private long dayTime;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
