package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.PriestRequest;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles a player's refusal of a pending marriage request kept in the static fields of
 * PriestRequest.
 */
public class MarryNoCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if(sender instanceof Player) {
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("marryno")) {
    			 // Acts only if the sender is the same object as PriestRequest.p and still has a
    			 // verif entry. The p2 check below is independent.
    			 if (p == PriestRequest.p && PriestRequest.verif.containsKey(p.getUniqueId())) {
	 		            PriestRequest.pf = true;
	 		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_MARRIAGE));
 		        }
 		        if (p == PriestRequest.p2 && PriestRequest.verif.containsKey(p.getUniqueId())) {
 		            PriestRequest.pf2 = true;
 		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_MARRIAGE));
 		        }	        
    		}
        }
        
        return false;
    }
}
