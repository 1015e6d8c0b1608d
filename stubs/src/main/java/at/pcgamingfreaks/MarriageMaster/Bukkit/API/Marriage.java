// Stand-in for the MarriageMaster API (not to be had here): only the members the plug-in uses.
package at.pcgamingfreaks.MarriageMaster.Bukkit.API;

import java.util.Date;

import org.bukkit.command.CommandSender;

public interface Marriage {
    MarriagePlayer getPartner1();

    MarriagePlayer getPartner2();

    /** The priest who married them, or null where it was the console. */
    MarriagePlayer getPriest();

    Date getWeddingDate();

    void divorce(CommandSender divorcedBy);
}
