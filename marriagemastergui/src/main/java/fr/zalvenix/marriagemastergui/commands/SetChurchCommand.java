/*
 * Saves the sender's current position as the church location, for players with marry.church only;
 * others get the no-permission message.
 */
package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Data;
import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetChurchCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("marrysetchurch")) {
                if (p.hasPermission("marry.church")) {
                    // Stores the serialized location in the data file, saves it, then caches the
                    // live Location in Main.coo under the same key; the church button of ChurchGUI
                    // does the same three steps, so the two must stay in step.
                    Data.get().set("Church Location", p.getLocation().serialize());
                    Data.save();
                    Main.coo.put("Church Location", p.getLocation());
                    p.sendMessage(Language.getTrad(Language.OP_SAVE_LOCATION_CHURCH));
                } else {
                    p.sendMessage(Language.getTrad(Language.MSG_NOT_PERMISSION));
                }
            }
        }
        return true;
    }
}
