// Stands in for NeoForge's config spec: flat keys with defaults, read from a parsed TOML file.
package net.neoforged.neoforge.common;

import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private Config toml = Config.inMemory();

    public void load(Config toml) {
        this.toml = toml;
    }

    // A key that is missing, of the wrong type or out of range gives its default.
    @SuppressWarnings("unchecked")
    private <T> T read(String key, Predicate<Object> valid, T defaultValue) {
        Object value = toml.get(key);
        return valid.test(value) ? (T) value : defaultValue;
    }

    public record BooleanValue(ModConfigSpec spec, String key, boolean defaultValue) {
        public Boolean get() {
            return spec.read(key, Boolean.class::isInstance, defaultValue);
        }
    }

    public record IntValue(ModConfigSpec spec, String key, int defaultValue, int min, int max) {
        public Integer get() {
            return spec.read(key, value -> value instanceof Integer i && i >= min && i <= max, defaultValue);
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return new BooleanValue(spec, key, defaultValue);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return new IntValue(spec, key, defaultValue, min, max);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }
}
