package fr.zalvenix.marriagemastergui.commands;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;
import fr.zalvenix.marriagemastergui.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * A priest asks the first two players near him to be teleported to the church with him.
 */
public class MarryTpChurchCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("marrytpchurch")) {
                if (!p.hasPermission("marry.priest")) {
                    p.sendMessage(Language.getTrad(Language.MSG_NOT_PRIEST));
                    return true;
                }
                // Players are looked up as PriestRequest does around its NPC: 5 blocks
                // horizontally, 2 vertically, stopping at two distinct players.
                List<Player> players = new ArrayList<>();
                for (Entity en : p.getNearbyEntities(5, 2, 5)) {
                    if (en.getType() != EntityType.PLAYER) continue;
                    if (!players.contains((Player) en))
                        players.add((Player) en);
                    if (players.size() == 2) break;
                }
                if (players.size() == 2 && Main.coo.containsKey("Church Location")) {
                    new RequestManager(players.get(0), players.get(1), p);
                }
            }
        }
        return true;
    }
}
