package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.DivorceRequest;
import fr.zalvenix.marriagemastergui.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles a player's refusal of a pending divorce request that DivorceRequest.verif holds
 * for them.
 */
public class MarryDivNoCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	if(sender instanceof Player) {
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("marrydivno")) {
    			 // Acts only if the sender is the same object as the p of the request that
    			 // verif holds for them. The p2 check below is separate, so both can apply.
    			 DivorceRequest request = DivorceRequest.verif.get(p.getUniqueId());
    			 if (request != null && p == request.p) {
    		            request.pf = true;
    		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_DIVORCE));
    		        }
    		        if (request != null && p == request.p2) {
    		            request.pf2 = true;
    		            p.sendMessage(Language.getTrad(Language.MSG_DECLINE_DIVORCE));
    		        }
    		}
    	}
        return true;
    }
}
