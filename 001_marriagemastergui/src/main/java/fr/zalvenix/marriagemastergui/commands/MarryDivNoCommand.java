package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.DivorceRequest;
import fr.zalvenix.marriagemastergui.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles a player's refusal of a pending divorce request kept in the static fields of
 * DivorceRequest.
 */
public class MarryDivNoCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	if(sender instanceof Player) {
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("marrydivno")) {
    			 // Acts only if the sender is the same object as DivorceRequest.p and still has a
    			 // verif entry. The p2 check below is separate, so both can apply.
    			 if (p == DivorceRequest.p && DivorceRequest.verif.containsKey(p.getUniqueId())) {
    		            DivorceRequest.pf = true;
    		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_DIVORCE));
    		        }
    		        if (p == DivorceRequest.p2 && DivorceRequest.verif.containsKey(p.getUniqueId())) {
    		            DivorceRequest.pf2 = true;
    		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_DIVORCE));
    		        }
    		}
    	}
        return false;
    }
}
