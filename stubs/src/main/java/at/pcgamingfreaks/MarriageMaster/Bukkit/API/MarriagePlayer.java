// Stand-in for the MarriageMaster API (not to be had here): only the members the plug-in uses.
package at.pcgamingfreaks.MarriageMaster.Bukkit.API;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public interface MarriagePlayer {
    UUID getUUID();

    String getName();

    String getDisplayName();

    OfflinePlayer getPlayer();

    /** The online player, or null. */
    Player getPlayerOnline();

    boolean isOnline();

    boolean isPriest();

    boolean isMarried();

    /** The player's marriage, or null. */
    Marriage getMarriageData();
}
