// Stand-in for the MarriageMaster API (not to be had here): only the members the plug-in uses.
package at.pcgamingfreaks.MarriageMaster.Bukkit.API;

import org.bukkit.command.CommandSender;

public interface MarriageManager {
    void marry(MarriagePlayer player1, MarriagePlayer player2, CommandSender priest);
}
