/*
 * Declares five common config entries and copies their values into public static fields each time
 * a config event reaches this mod-bus listener. TimeManager and the status command read those
 * plain fields rather than the spec. The fields keep Java defaults (false or 0) until the first
 * load event arrives.
 */
package RalraNo.timelymanner;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Timelymanner.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Static initializers run top to bottom, so every entry is added to the builder before SPEC is
     * built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // 时间控制选项
    private static final ModConfigSpec.BooleanValue ENABLE_TIME_MODIFICATION = BUILDER
            .comment("Enable custom day/night cycle timing")
            .define("enableTimeModification", true);

    /**
     * The spec keeps the value between 1 and 1440 minutes. TimeManager turns it into server ticks
     * as minutes × 60 × 20, so 60 gives 72000.
     */
    private static final ModConfigSpec.IntValue DAY_LENGTH_MINUTES = BUILDER
            .comment("Length of day in minutes (default: 60 for 1 hour)")
            .defineInRange("dayLengthMinutes", 60, 1, 1440);

    private static final ModConfigSpec.IntValue NIGHT_LENGTH_MINUTES = BUILDER
            .comment("Length of night in minutes (default: 60 for 1 hour)")
            .defineInRange("nightLengthMinutes", 60, 1, 1440);

    // 睡眠加速设置
    private static final ModConfigSpec.BooleanValue ENABLE_SLEEP_SPEEDUP = BUILDER
            .comment("Enable time speedup when players are sleeping")
            .define("enableSleepSpeedup", true);

    /**
     * The range is 20 to 1000. TimeManager advances rate / 20 world ticks per server tick while
     * sleeping, so 1000 gives 50 per tick.
     */
    private static final ModConfigSpec.IntValue SLEEP_SPEEDUP_RATE = BUILDER
            .comment("How fast time moves when sleeping (ticks per second, default: 100)")
            .defineInRange("sleepSpeedupRate", 1000, 20, 1000);

    /**
     * Timelymanner registers this spec as the COMMON config.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean enableTimeModification;
    public static int dayLengthMinutes;
    public static int nightLengthMinutes;
    public static boolean enableSleepSpeedup;
    public static int sleepSpeedupRate;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        enableTimeModification = ENABLE_TIME_MODIFICATION.get();
        dayLengthMinutes = DAY_LENGTH_MINUTES.get();
        nightLengthMinutes = NIGHT_LENGTH_MINUTES.get();
        enableSleepSpeedup = ENABLE_SLEEP_SPEEDUP.get();
        sleepSpeedupRate = SLEEP_SPEEDUP_RATE.get();
    }
}
