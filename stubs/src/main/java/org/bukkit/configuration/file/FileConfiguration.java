// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection implements Configuration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private Configuration defaults;

    protected FileConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    @Override
    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    @Override
    public String getString(String path) {
        String value = super.getString(path);
        return value == null && defaults != null ? defaults.getString(path) : value;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public abstract String saveToString();

    /**
     * Creates no missing parent folders, unlike Bukkit's save, which makes them first; here a
     * missing folder makes the write fail with an IOException.
     */
    public void save(File file) throws IOException {
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }
}
