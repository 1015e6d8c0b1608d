/*
 * Records acceptance of a pending marriage: the PriestRequest that verif maps to the sender's UUID
 * gets pt when the sender is its p and pt2 when it is its p2, with the accept message each time.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.PriestRequest;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles acceptance of a pending marriage request that PriestRequest.verif holds for them.
 */
public class MarryYesCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marryyes")) {
				PriestRequest request = PriestRequest.verif.get(p.getUniqueId());
				// Compares references, not UUIDs, so a Player object other than the one stored in
				// the request matches neither side.
				if(request != null && p == request.p) {
					request.pt = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_MARRIAGE));
				}
				if(request != null && p == request.p2) {
					request.pt2 = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_MARRIAGE));
				}
					
			}
		}
		return true;
		
	}

}
