// Stand-in for Forge's ForgeConfigSpec, kept in a TOML file; comments are not written.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;

public class ForgeConfigSpec {
    private final ConfigSpec rules = new ConfigSpec();
    private FileConfig config;

    // Reads what the file holds and writes the defaults for what it lacks or gets wrong.
    public void bind(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        config = FileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        rules.correct(config);
        config.save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // With nothing pushed this throws IndexOutOfBoundsException; Forge throws
            // IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue(spec, new ArrayList<>(path));
            value.path.add(key);
            spec.rules.defineOfClass(value.path, defaultValue, Boolean.class);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public record BooleanValue(ForgeConfigSpec spec, List<String> path) {
        public Boolean get() {
            return spec.config.get(path);
        }

        public void set(Boolean value) {
            spec.config.set(path, value);
        }
    }
}
