/*
 * Records refusal of a pending teleport request: the RequestManager that verif maps to the
 * sender's UUID gets pf set if the sender is its p and pf2 if it is its p2, each with the decline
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
 * Handles refusal of a pending teleport request that RequestManager.verif holds for them.
 */
public class MarryTpNoCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marrytpno")) {
				RequestManager request = RequestManager.verif.get(p.getUniqueId());
				if(request != null && p == request.p) {
					request.pf = true;
					p.sendMessage(Language.getTrad(Language.MSG_DECLINE_TP_RESQUEST));
				}
				if(request != null && p == request.p2) {
					request.pf2 = true;
					p.sendMessage(Language.getTrad(Language.MSG_DECLINE_TP_RESQUEST));
				}
			}
		}
		// Returns true even for non-players or other command names, so Bukkit never prints the
		// command's usage message.
		return true;
	}

}
