package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.RequestManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles acceptance of a pending teleport request kept in RequestManager's static fields.
 */
public class MarryTpYesCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marrytpyes")) {
				// The sender must be the stored p and still present in verif. Otherwise pt is left
				// untouched.
				if(p == RequestManager.p && RequestManager.verif.containsKey(p.getUniqueId())) {
					RequestManager.pt = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}
				if(p == RequestManager.p2 && RequestManager.verif.containsKey(p.getUniqueId())) {
					RequestManager.pt2 = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}				
			}
		}
		return false;
	}

}
