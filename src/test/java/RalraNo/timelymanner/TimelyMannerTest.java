package RalraNo.timelymanner;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.Test;

public class TimelyMannerTest {
    private MinecraftServer server;

    // Loads the mod as the console server does, then hands it the clock.
    private void start(String toml) throws Exception {
        // Main.load reads config/<mod id>-common.toml under the folder it is given, so the TOML
        // goes in a config subfolder of a fresh temporary directory.
        var config = Files.createDirectories(Files.createTempDirectory("timelymanner").resolve("config"));
        Files.writeString(config.resolve("timelymanner-common.toml"), toml);
        server = Main.load("RalraNo.timelymanner", config.getParent());
        // TimeManager's state is static and outlives the last test's server.
        run("timelymanner reset", "gamerule doDaylightCycle false");
    }

    private String run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            server.runConsole(line, out::add);
        }
        return String.join("\n", out);
    }

    private long time(String... lines) {
        run(lines);
        return server.getLevel(ServerLevel.OVERWORLD).getDayTime();
    }

    @Test
    public void configValuesReachTheModAndBadOnesFallBack() throws Exception {
        start("nightLengthMinutes = 20\nsleepSpeedupRate = 5");
        assertEquals(20, Config.nightLengthMinutes);
        // TOML reads 5 as an integer, so the expected default of 1000 means the mod's spec puts 5
        // out of its allowed range.
        assertEquals(1000, Config.sleepSpeedupRate);
    }

    @Test
    public void dayAndNightLastTheirLengths() throws Exception {
        start("dayLengthMinutes = 15\nnightLengthMinutes = 5");
        // At 20 server ticks a second, a 15-minute day is 18000 ticks for 12000 of day time, which
        // is 2/3 per tick, and 60 of the 61 ticks at that rate give 40.
        assertEquals(40, time("tick 61"));
        // The time set is the new base; then 2 world ticks a server tick.
        assertEquals(12008, time("time set 12000", "tick 5"));
    }

    @Test
    public void sleepSpeedsTimeUp() throws Exception {
        start("sleepSpeedupRate = 100");
        assertEquals(20, time("join Alex", "sleep Alex", "tick 5"));
    }

    @Test
    public void statusShowsTheConfigAndResetRetakesTheTime() throws Exception {
        start("dayLengthMinutes = 30");
        assertEquals("Timely Manner status: enabled\nDay length: 30 minutes\nNight length: 60 minutes\n"
            + "Sleep speedup: enabled\nSleep speedup rate: 1000 ticks/second", run("timelymanner status"));
        assertEquals(10, time("tick 31", "timelymanner reset", "tick 3"));
    }

    @Test
    public void timeIsLeftAloneWhileTheCycleIsOnOrTheModIsOff() throws Exception {
        start("");
        assertEquals(5, time("gamerule doDaylightCycle true", "tick 5"));
        start("enableTimeModification = false");
        assertEquals(0, time("tick 5"));
    }

    @Test
    public void sleepingRule() throws Exception {
        start("");
        // One sleeper out of three is under 50%, so the expected time stays at 0 until B sleeps
        // too.
        assertEquals(0, time("join A", "join B", "join C", "gamerule playersSleepingPercentage 50", "sleep A", "tick 3"));
        assertEquals(50, time("sleep B", "tick 1"));
        assertEquals(50, time("wake A", "wake B", "gamerule playersSleepingPercentage 0", "tick 5"));
        start("");
        // Steve is on the player list but in another level, and the expected 50 shows that Alex's
        // sleep is still enough.
        server.getPlayerList().getPlayers().add(new ServerPlayer("Steve", new ServerLevel(server)));
        assertEquals(50, time("join Alex", "sleep Alex", "tick 2"));
        start("enableSleepSpeedup = false\ndayLengthMinutes = 10");
        assertEquals(1, time("join Alex", "sleep Alex", "tick 2"));
    }

    @Test
    public void commandsRefuseNonOperatorsAndTheBareCommand() throws Exception {
        start("");
        time("join Alex", "tick 61");
        // as runs at permission 0, and a node whose requirement fails is hidden, so the refusal
        // reads as an unknown command.
        assertEquals("Unknown or incomplete command", run("as Alex timelymanner reset"));
        assertEquals("Unknown or incomplete command", run("timelymanner"));
        assertEquals(11, time("tick 6"));
    }
}
