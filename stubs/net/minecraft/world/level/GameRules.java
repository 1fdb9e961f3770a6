// Stands in for the game's rules: named boolean and integer values with the game's defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final String RULE_DAYLIGHT = "doDaylightCycle";
    public static final String RULE_PLAYERS_SLEEPING_PERCENTAGE = "playersSleepingPercentage";
    /**
     * Knows only these two rules, unlike the game's full list, and any other name throws in every
     * method.
     */
    private final Map<String, Object> rules = new HashMap<>(Map.of(RULE_DAYLIGHT, true, RULE_PLAYERS_SLEEPING_PERCENTAGE, 100));

    public boolean getBoolean(String rule) {
        return (Boolean) rules.get(rule);
    }

    public int getInt(String rule) {
        return (Integer) rules.get(rule);
    }

    public void set(String rule, String value) {
        Object old = rules.get(rule);
        if (old == null || old instanceof Boolean && !value.matches("true|false")) {
            throw new IllegalArgumentException("Incorrect argument: " + rule + " " + value);
        }
        rules.put(rule, old instanceof Boolean ? Boolean.valueOf(value) : (Object) Integer.valueOf(value));
    }
}
