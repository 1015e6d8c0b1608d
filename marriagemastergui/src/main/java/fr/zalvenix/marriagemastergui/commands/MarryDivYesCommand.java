/*
 * Marks a pending divorce request as accepted by the sender: the request stored in
 * DivorceRequest.verif under their UUID gets pt or pt2 set, depending on which side they are, and
 * they get the accept message.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.DivorceRequest;
import fr.zalvenix.marriagemastergui.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles a player's acceptance of a pending divorce request that DivorceRequest.verif holds
 * for them.
 */
public class MarryDivYesCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	if(sender instanceof Player) {
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("marrydivyes")) {
    			  DivorceRequest request = DivorceRequest.verif.get(p.getUniqueId());
    			  // Uses == on the Player objects, so the sender must be the exact instance stored
    			  // as p; p2 is checked separately.
    			  if (request != null && p == request.p) {
 		            request.pt = true;
 		            p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_DIVORCE));
 		        }
 		        if (request != null && p == request.p2) {
 		            request.pt2 = true;
 		            p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_DIVORCE));
 		        }
    		}
    	}
        return true;
    }
}
