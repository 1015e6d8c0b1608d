/*
 * Records acceptance of a pending teleport request: the RequestManager that verif maps to the
 * sender's UUID gets pt set if the sender is its p and pt2 if it is its p2, each with the accept
 * message.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.RequestManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles acceptance of a pending teleport request that RequestManager.verif holds for them.
 */
public class MarryTpYesCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marrytpyes")) {
				// A missing entry yields null, which both checks below guard against, so the
				// command then does nothing.
				RequestManager request = RequestManager.verif.get(p.getUniqueId());
				if(request != null && p == request.p) {
					request.pt = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}
				if(request != null && p == request.p2) {
					request.pt2 = true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}				
			}
		}
		return true;
	}

}
