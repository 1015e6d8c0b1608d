package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.DivorceRequest;
import fr.zalvenix.marriagemastergui.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles a player's acceptance of a pending divorce request kept in the static fields of
 * DivorceRequest.
 */
public class MarryDivYesCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	if(sender instanceof Player) {
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("marrydivyes")) {
    			  // Requires the sender to be the stored p and to still have a verif entry.
    			  // Otherwise pt stays unchanged and no message is sent.
    			  if (p == DivorceRequest.p && DivorceRequest.verif.containsKey(p.getUniqueId())) {
 		            DivorceRequest.pt = true;
 		            p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_DIVORCE));
 		        }
 		        if (p == DivorceRequest.p2 && DivorceRequest.verif.containsKey(p.getUniqueId())) {
 		            DivorceRequest.pt2 = true;
 		            p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_DIVORCE));
 		        }
    		}
    	}
        return false;
    }
}
