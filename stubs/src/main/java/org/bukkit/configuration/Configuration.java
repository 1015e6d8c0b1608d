// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.configuration;

/** A root section; a path it lacks is read from its defaults. */
public interface Configuration extends ConfigurationSection {
    void setDefaults(Configuration defaults);
}
