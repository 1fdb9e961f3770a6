// Stands in for the game's player: a name, its level and whether it sleeps.
package net.minecraft.server.level;

public class ServerPlayer {
    public final String name;
    private final ServerLevel level;
    public boolean sleeping;

    public ServerPlayer(String name, ServerLevel level) {
        this.name = name;
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public boolean isSleeping() {
        return sleeping;
    }
}
