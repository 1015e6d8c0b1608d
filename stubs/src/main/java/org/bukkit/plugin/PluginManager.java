// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin getPlugin(String name);

    boolean isPluginEnabled(String name);

    /** Registers each method of the listener that carries @EventHandler and takes one event. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Hands the event to every registered handler of its type. */
    void callEvent(Event event);
}
