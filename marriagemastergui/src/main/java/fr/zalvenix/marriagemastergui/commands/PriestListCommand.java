/*
 * Handles the priestlist command by building a MarryCitizens menu, which collects the priest NPCs
 * and opens itself for the sender. Senders that are not players are ignored, and the method always
 * returns true.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.MarryCitizens;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the list of priest NPCs.
 */
public class PriestListCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("priestlist")) {
                new MarryCitizens(p);
            }
        }
        return true;
    }
}
