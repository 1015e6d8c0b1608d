// Stand-in for the MarriageMaster API (not to be had here): only the members the plug-in uses.
package at.pcgamingfreaks.MarriageMaster.Bukkit.API;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public interface MarriageMasterPlugin extends Plugin {
    MarriagePlayer getPlayerData(Player player);

    MarriagePlayer getPlayerData(UUID uuid);

    Collection<? extends Marriage> getMarriages();

    MarriageManager getMarriageManager();
}
