// Stand-in for Forge's ForgeConfigSpec: a schema of sectioned, commented, validated config values.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private volatile CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        values.forEach(v -> v.spec = this);
    }

    public int correct(CommentedConfig cfg) {
        int fixed = 0;
        for (ConfigValue<?> v : values) {
            // Any value that fails is reset to its default here; Forge clamps an out-of-range
            // number to the nearer bound instead.
            if (!v.validator.test(cfg.get(v.path))) {
                cfg.set(v.path, v.defaultValue);
                fixed++;
            }
            if (!v.comment.isEmpty()) cfg.setComment(v.path, v.comment);
        }
        return fixed;
    }

    /**
     * The config is stored as given, without checking or correcting it; Forge corrects an invalid
     * config when it is set.
     */
    public void setConfig(CommentedConfig cfg) {
        config = cfg;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than pushed");
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private <V, C extends ConfigValue<V>> C add(C value, String name, V def, Predicate<Object> validator) {
            ConfigValue<V> v = value;
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.defaultValue = def;
            v.comment = comment;
            v.validator = validator;
            comment = "";
            values.add(v);
            return value;
        }

        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(), name, def, o -> o != null && def.getClass().isInstance(o));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, def, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(), name, def, o -> o instanceof Integer i && i >= min && i <= max);
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Missing pop for " + path);
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private ForgeConfigSpec spec;
        private List<String> path;
        private Object defaultValue;
        private String comment;
        private Predicate<Object> validator;

        public List<String> getPath() {
            return List.copyOf(path);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            CommentedConfig cfg = spec == null ? null : spec.config;
            if (cfg == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return (T) cfg.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
