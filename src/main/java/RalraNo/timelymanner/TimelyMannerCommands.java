/*
 * Registers the operator-only /timelymanner command, which has two subcommands. "reset" clears
 * TimeManager's initialization so its next qualifying tick re-reads the overworld day time.
 * "status" prints the values cached in Config's static fields.
 */
package RalraNo.timelymanner;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = Timelymanner.MODID)
public class TimelyMannerCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The requires() on the root literal covers both subcommands, and level 2 is the usual
        // operator level.
        dispatcher.register(
            Commands.literal("timelymanner")
                .requires(source -> source.hasPermission(2)) // 需要 OP 权限
                .then(
                    Commands.literal("reset")
                        .executes(TimelyMannerCommands::resetTimeManager)
                )
                .then(
                    Commands.literal("status")
                        .executes(TimelyMannerCommands::showStatus)
                )
        );
    }

    /**
     * After reset, the next tick TimeManager handles only records the current day time and
     * returns. The counter then starts again from zero.
     */
    private static int resetTimeManager(CommandContext<CommandSourceStack> context) {
        TimeManager.reset();
        // Passing true also broadcasts the message to other operators.
        context.getSource().sendSuccess(() -> Component.literal("Time manager has been reset."), true);
        return 1;
    }

    /**
     * Shows the values from the last config load, not what is currently in the file. Passing false
     * keeps the message to the caller only.
     */
    private static int showStatus(CommandContext<CommandSourceStack> context) {
        String status = Config.enableTimeModification ? "enabled" : "disabled";
        String sleepStatus = Config.enableSleepSpeedup ? "enabled" : "disabled";

        context.getSource().sendSuccess(() ->
            Component.literal("Timely Manner status: " + status +
                "\nDay length: " + Config.dayLengthMinutes + " minutes" +
                "\nNight length: " + Config.nightLengthMinutes + " minutes" +
                "\nSleep speedup: " + sleepStatus +
                "\nSleep speedup rate: " + Config.sleepSpeedupRate + " ticks/second"), false);
        // Brigadier treats the returned 1 as one successful execution.
        return 1;
    }
}
