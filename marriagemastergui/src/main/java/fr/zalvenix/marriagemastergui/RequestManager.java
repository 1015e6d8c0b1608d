/*
 * Asks two players to accept a teleport to the church and carries it out when both agree. The
 * constructor registers the request under both players in verif, sends both the same prompt with
 * clickable accept and decline lines, and starts a task that runs every tick. When pt and pt2 are
 * both set, the task messages all three and teleports the two players and the priest to the stored
 * church location. When pf or pf2 is set, it reports the refusal to all three, and after 300 runs
 * it reports a timeout. Each outcome removes both entries and stops the task.
 */
package fr.zalvenix.marriagemastergui;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RequestManager {
	/**
	 * Maps each player of a pending teleport request to that request. Entries are removed on teleport,
	 * refusal or timeout.
	 */
	public static HashMap<UUID, RequestManager> verif = new HashMap<>();
	
	public Player p;
	public Player p2;
	/**
	 * These flags are only read here. pt with pt2 triggers the teleport, and pf or pf2 a refusal.
	 */
	public boolean pt;
	public boolean pt2;
	public boolean pf;
	public boolean pf2;
	
	/**
	 * priest is not stored as a field; the timer captures it to send status messages and to
	 * teleport it.
	 */
	public RequestManager(Player p, Player p2, Player priest) {
		this.p = p;
		this.p2 = p2;
		// This replaces any earlier request mapped to either player. The earlier request's own
		// removals then leave this one alone, because they check the mapped value.
		verif.put(p.getUniqueId(), this);
		verif.put(p2.getUniqueId(), this);
		pt = false;
		pt2 = false;
		pf = false;
		pf2 = false;
		
		TextComponent txt = new TextComponent(Language.getTrad(Language.MSG_TP_REQUEST));
		TextComponent txt2 = new TextComponent(Language.getTrad(Language.MSG_ACCEPT));
		TextComponent txt3 = new TextComponent(Language.getTrad(Language.MSG_DECLINE));
		
		txt.setHoverEvent( new HoverEvent( HoverEvent.Action.SHOW_TEXT, 
			    new ComponentBuilder(Language.getTrad(Language.MSG_ACCEPT)+" "+Language.getTrad(Language.MSG_DECLINE)).create() ) ); // Hover text
		
		txt2.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/marrytpyes")); // Click command
		txt3.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/marrytpno")); // Click command
		
		p2.spigot().sendMessage(txt);
		p2.spigot().sendMessage(txt2);
		p2.spigot().sendMessage(txt3);
		
		p.spigot().sendMessage(txt);
		p.spigot().sendMessage(txt2);
		p.spigot().sendMessage(txt3);
		
		// Timer
		new BukkitRunnable() {
			int i = 0;
			@Override
			public void run() {
				// 300 runs at one per tick is about 15 seconds at 20 ticks per second. The counter
				// advances whether or not both players are still registered.
				if(i < 300) {
					if(verif.containsKey(p.getUniqueId()) && verif.containsKey(p2.getUniqueId())) {
						if(pt && pt2) {
							p.sendMessage(Language.getTrad(Language.MSG_WELCOMING_CHURCH));
							p2.sendMessage(Language.getTrad(Language.MSG_WELCOMING_CHURCH));
							priest.sendMessage(Language.getTrad(Language.OP_PRIEST_ON_CHURCH));
	
						    // All three are sent to the one location stored under the Church
						    // Location key in Main.coo.
						    p.teleport(Main.coo.get("Church Location"));
						    p2.teleport(Main.coo.get("Church Location"));
						    priest.teleport(Main.coo.get("Church Location"));
						    
						    // Removal also matches the value, so a newer request for either player
						    // is kept.
						    verif.remove(p.getUniqueId(), RequestManager.this);
							verif.remove(p2.getUniqueId(), RequestManager.this);
							cancel();
						}
						if(pf || pf2) {
							p.sendMessage(Language.getTrad(Language.MSG_A_PARTNER_REFUSED_TP_RESQUEST_PLAYER));
							p2.sendMessage(Language.getTrad(Language.MSG_A_PARTNER_REFUSED_TP_RESQUEST_PLAYER));
							priest.sendMessage(Language.getTrad(Language.OP_A_PARTNER_REFUSED_TP_RESQUEST_PRIEST));
							verif.remove(p.getUniqueId(), RequestManager.this);
							verif.remove(p2.getUniqueId(), RequestManager.this);
							cancel();
						}
					}
					i++;
				}else {
					p.sendMessage(Language.getTrad(Language.MSG_TIME_OUT_RESPOND_PARTNER_PLAYER));
					p2.sendMessage(Language.getTrad(Language.MSG_TIME_OUT_RESPOND_PARTNER_PLAYER));
					priest.sendMessage(Language.getTrad(Language.OP_TIME_OUT_RESPOND_PARTNER_PRIEST));
					verif.remove(p.getUniqueId(), RequestManager.this);
					verif.remove(p2.getUniqueId(), RequestManager.this);
					cancel();
				}
			}
		}.runTaskTimer(Main.instance,1,1);
	}
	
}
