package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.PriestRequest;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles acceptance of a pending marriage request kept in PriestRequest's static fields.
 */
public class MarryYesCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marryyes")) {
				// The sender must be the stored p and still present in verif. The p2 branch is
				// checked on its own.
				if(p == PriestRequest.p && PriestRequest.verif.containsKey(p.getUniqueId())) {
					PriestRequest.pt = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_MARRIAGE));
				}
				if(p == PriestRequest.p2 && PriestRequest.verif.containsKey(p.getUniqueId())) {
					PriestRequest.pt2 = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_MARRIAGE));
				}
					
			}
		}
		return false;
		
	}

}
