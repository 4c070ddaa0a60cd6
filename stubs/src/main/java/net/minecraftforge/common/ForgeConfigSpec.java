// Stand-in for Forge's ForgeConfigSpec (host class, not Forge): named values with defaults, read from a config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Each value takes the config's entry under its name, or its default where that is missing or invalid. */
    public void load(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            value.load(config.get(value.path));
        }
    }

    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped here; Forge's builder attaches it to the next value defined.
         */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
            return add(new EnumValue<>(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public abstract static class ConfigValue<T> {

        final String path;
        final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The stored entry as a valid value, or null. */
        abstract T convert(Object stored);

        void load(Object stored) {
            T converted = stored == null ? null : convert(stored);
            value = converted == null ? defaultValue : converted;
        }

        /** Throws until the config is loaded, as Forge's does. */
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer convert(Object stored) {
            return stored instanceof Number number && number.longValue() >= min && number.longValue() <= max ? number.intValue() : null;
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {

        EnumValue(String path, E defaultValue) {
            super(path, defaultValue);
        }

        @Override
        E convert(Object stored) {
            for (E constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                if (constant.name().equals(stored.toString())) return constant;
            }
            return null;
        }
    }
}
