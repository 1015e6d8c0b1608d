/*
 * Handles the marrymenu command by building a MarryGUI, which opens itself for the sender. Senders
 * that are not players get nothing, and the method always returns true.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.gui.MarryGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the main menu.
 */
public class MarryMenuCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("marrymenu")) {
                new MarryGUI(p);
            }
        }
        return true;
    }
}
