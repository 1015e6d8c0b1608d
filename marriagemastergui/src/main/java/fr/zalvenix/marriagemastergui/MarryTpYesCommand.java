/*
 * Marks the sender's pending teleport request as accepted. The request is found by the sender's
 * UUID; console senders are ignored, and true is always returned, so Bukkit never shows usage
 * text.
 */
package fr.zalvenix.marriagemastergui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MarryTpYesCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args)   
	{
		if(sender instanceof Player)	
		{
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("marrytpyes")) 
			{
				RequestManager request = RequestManager.verif.get(p.getUniqueId());
				// Player objects are compared by reference; a sender matching both sides sets both
				// accept flags.
				if(request != null && p == request.p)
				{
					request.pt=true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}
				if(request != null && p == request.p2)
				{
					request.pt2=true;
					p.sendMessage(Language.getTrad(Language.MSG_ACCEPT_TP_RESQUEST));
				}
			}
		}
		return true;
	}
}
