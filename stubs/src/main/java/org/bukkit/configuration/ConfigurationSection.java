// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.configuration;

import java.util.Map;

public interface ConfigurationSection {
    Map<String, Object> getValues(boolean deep);

    String getString(String path);

    ConfigurationSection getConfigurationSection(String path);

    void set(String path, Object value);
}
