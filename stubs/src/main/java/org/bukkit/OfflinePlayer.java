// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();

    /** The online player, or null while offline. */
    Player getPlayer();
}
