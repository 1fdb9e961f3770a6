package RalraNo.timelymanner;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = Timelymanner.MODID)
public class TimeManager {

    // Minecraft time constants (24000 ticks = 20 minutes real time)
    private static final long TICKS_PER_DAY = 24000;
    private static final long DAY_START = 0;     // 6:00 AM
    private static final long NIGHT_START = 12000; // 6:00 PM

    // Real time conversion constants
    private static final long TICKS_PER_SECOND = 20;
    private static final long SECONDS_PER_MINUTE = 60;

    // 睡眠时的时间加速常量 (1000 ticks per second)
    private static final long SLEEP_SPEED_TICKS_PER_SECOND = 1000;

    /**
     * Static, so it outlives a single world. The jump check re-syncs when the next world's time
     * differs.
     */
    private static long lastWorldTime = 0;
    private static long customTimeAccumulator = 0;
    private static boolean isInitialized = false;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Pre event) {
        if (!Config.enableTimeModification) {
            return;
        }

        ServerLevel overworld = event.getServer().getLevel(ServerLevel.OVERWORLD);
        if (overworld == null) {
            return;
        }

        // Only take over when the vanilla daylight cycle is disabled
        if (overworld.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) {
            return;
        }

        long currentWorldTime = overworld.getDayTime();

        // Initialize on first tick
        if (!isInitialized) {
            lastWorldTime = currentWorldTime;
            customTimeAccumulator = 0;
            isInitialized = true;
            return;
        }

        // If time jumped significantly, take over the new time and reset accumulator
        long timeDiff = Math.abs(currentWorldTime - lastWorldTime);
        // A change of more than 1 tick made elsewhere, such as a time command, becomes the new
        // base. A difference of exactly 1 is tolerated.
        if (timeDiff > 1) {
            lastWorldTime = currentWorldTime;
            customTimeAccumulator = 0;
            return;
        }

        // Check if we should apply sleep speedup
        boolean shouldSpeedUp = Config.enableSleepSpeedup && shouldSpeedUpTime(overworld);

        // Force time to stay constant (we're controlling it manually)
        overworld.setDayTime(lastWorldTime);

        customTimeAccumulator += 1; // 每游戏刻累加

        long timeAdvanceThreshold;
        // During sleep this is rate / 20. For example, 1000 / 20 = 50 ticks per server tick.
        // Integer division drops the remainder, so 30 gives 1.
        long ticksToAdvance = 1; // 每次前进的游戏刻数

        if (shouldSpeedUp) {
            // 睡眠时：按配置的速率（ticks per second）推进时间
            // The rate is at least 20, so this is 1 at 20 and 0 above it. The clamp makes both
            // mean every tick.
            timeAdvanceThreshold = TICKS_PER_SECOND / Config.sleepSpeedupRate;

            // 阈值小于 1 时取 1，即每游戏刻都推进
            if (timeAdvanceThreshold < 1) {
                timeAdvanceThreshold = 1;
            }

            // 睡眠时一次前进多个时间刻
            ticksToAdvance = Config.sleepSpeedupRate / TICKS_PER_SECOND;
        } else {
            // 正常情况下的时间控制
            long currentTimeOfDay = lastWorldTime % TICKS_PER_DAY;
            boolean isDaytime = currentTimeOfDay < NIGHT_START;
            long targetDurationMinutes = isDaytime ? Config.dayLengthMinutes : Config.nightLengthMinutes;
            long targetDurationTicks = targetDurationMinutes * SECONDS_PER_MINUTE * TICKS_PER_SECOND;
            long actualDuration = isDaytime ? NIGHT_START : (TICKS_PER_DAY - NIGHT_START);

            // Counted in 1/actualDuration server ticks, a world tick costs targetDurationTicks, so
            // a 15-minute day (1.5 server ticks a world tick) or a 5-minute one keeps its pace.
            customTimeAccumulator += actualDuration - 1; // 1 was added above
            timeAdvanceThreshold = targetDurationTicks;
            ticksToAdvance = customTimeAccumulator / targetDurationTicks;
        }

        if (customTimeAccumulator >= timeAdvanceThreshold) {
            lastWorldTime += ticksToAdvance;
            overworld.setDayTime(lastWorldTime);
            customTimeAccumulator %= timeAdvanceThreshold;
        }
    }

    private static boolean shouldSpeedUpTime(ServerLevel overworld) {
        List<ServerPlayer> players = overworld.getServer().getPlayerList().getPlayers();
        if (players.isEmpty()) {
            return false;
        }

        int sleepingPlayers = 0;
        int overworldPlayers = 0;

        for (ServerPlayer player : players) {
            if (player.level() == overworld) {
                overworldPlayers++;
                if (player.isSleeping()) {
                    sleepingPlayers++;
                }
            }
        }

        if (overworldPlayers == 0) {
            return false;
        }

        // Use the same percentage rule as vanilla Minecraft
        int sleepPercentage = overworld.getGameRules().getInt(GameRules.RULE_PLAYERS_SLEEPING_PERCENTAGE);
        // Only overworld players count. For example, 3 players at 50% need ceil(1.5) = 2. At least
        // one must sleep, even at 0%.
        int requiredSleepingPlayers = Math.max(1, (int) Math.ceil(overworldPlayers * sleepPercentage / 100.0));

        return sleepingPlayers >= requiredSleepingPlayers;
    }

    // Method to reset the time manager
    public static void reset() {
        // The next handled tick re-reads the world time instead of comparing to the old value.
        isInitialized = false;
        customTimeAccumulator = 0;
    }
}
