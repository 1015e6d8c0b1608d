/*
 * Starts a marriage consent exchange between the two players standing next to a Citizens NPC, then
 * settles it with a timer. The constructor takes the first two distinct players near the NPC and
 * registers the request for both in verif. It sends each player a prompt with clickable accept and
 * decline lines, then starts a task that runs every tick. When pt and pt2 are set and neither
 * player is married, the task marries them. When pf or pf2 is set, it reports a refusal, and after
 * 300 runs it reports a timeout; each outcome removes both entries and stops the task.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriagePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PriestRequest {
	/**
	 * Maps each player with a marriage request pending to that request. Entries are removed on
	 * marriage, refusal or timeout.
	 */
	public static HashMap<UUID, PriestRequest> verif = new HashMap<>();

	/**
	 * These flags are only read here, by the timer. pt together with pt2 allows the marriage, and
	 * either pf or pf2 ends the request as refused.
	 */
	public boolean pt;
	public boolean pt2;
	public boolean pf;
	public boolean pf2;

	public Player p;
	public Player p2;

	public PriestRequest(NPC npc) {
		LivingEntity entity = (LivingEntity) npc.getEntity();
		// Searches a box reaching 5 blocks horizontally and 2 blocks vertically on each side of
		// the NPC.
		List<Entity> entitys = entity.getNearbyEntities(5, 2, 5);
		List<Player> players = new ArrayList<>();
		pt = false;
		pt2 = false;
		pf = false;
		pf2 = false;
		for(Entity en : entitys) {
			if(en.getType() != EntityType.PLAYER)continue;
			if(!players.contains((Player) en)) 
				players.add((Player) en);

			// Only the first two distinct players found are kept; anyone else nearby is ignored.
			if(players.size() == 2)break;
		}

		// With fewer than two players the constructor returns early. Nothing is registered, p and
		// p2 stay null, and no messages or timer are started.
		if(players.isEmpty() || (players.get(0) == null) || players.size() <= 1 || (players.get(1) == null)) return;

		p = players.get(0);
		p2 = players.get(1);
		// Both players map to the same request, so a lookup by either one reaches the shared
		// flags.
		verif.put(p.getUniqueId(), this);
		verif.put(p2.getUniqueId(), this);

		MarriagePlayer mp = Main.mm.getPlayerData(p);
		MarriagePlayer mp2 = Main.mm.getPlayerData(p2);

		TextComponent txt = new TextComponent(Language.getTrad(Language.MSG_CONSENT_MARRY_REQUEST_PLAYER).replace("{0}", p2.getName()));
		TextComponent txtp2 = new TextComponent(Language.getTrad(Language.MSG_CONSENT_MARRY_REQUEST_PLAYER).replace("{0}", p.getName()));
		TextComponent txt2 = new TextComponent(Language.getTrad(Language.MSG_ACCEPT_PLAYER));
		TextComponent txt3 = new TextComponent(Language.getTrad(Language.MSG_DECLINE_PLAYER));

		// Only the prompt sent to p gets the hover text. The accept and decline lines carry the
		// click commands.
		txt.setHoverEvent( new HoverEvent( HoverEvent.Action.SHOW_TEXT, 
				new ComponentBuilder(Language.getTrad(Language.MSG_ACCEPT)+" "+Language.getTrad(Language.MSG_DECLINE)).create() ) ); // Hover text

		txt2.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/marryyes")); // Click command
		txt3.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/marryno")); // Click command

		p2.spigot().sendMessage(txtp2);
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
				// 300 runs at one per tick is about 15 seconds at the usual 20 ticks per second.
				if(i < 300) {
					// The flags are checked only while both players are still mapped. The counter
					// advances either way, so the task still ends at the timeout.
					if(verif.containsKey(p.getUniqueId()) && verif.containsKey(p2.getUniqueId())) {
						// If either player is already married, accepting does nothing, and the
						// request waits for a refusal or the timeout.
						if(pt && pt2 && !mp.isMarried() && !mp2.isMarried()) {
							Main.mm.getMarriageManager().marry(mp, mp2, Bukkit.getConsoleSender());                   

							// The two-argument remove deletes an entry only while it still maps to
							// this request, so a newer request for the same player stays in place.
							verif.remove(p.getUniqueId(), PriestRequest.this);
							verif.remove(p2.getUniqueId(), PriestRequest.this);
							cancel();
						}
						if(pf || pf2) {
							p.sendMessage(Language.getTrad(Language.MSG_A_PARTNER_REFUSED_MARRIAGE_REQUEST_PLAYER));
							p2.sendMessage(Language.getTrad(Language.MSG_A_PARTNER_REFUSED_MARRIAGE_REQUEST_PLAYER));
							verif.remove(p.getUniqueId(), PriestRequest.this);
							verif.remove(p2.getUniqueId(), PriestRequest.this);
							cancel();
						}
					}
					i++;
				}else {
					p.sendMessage(Language.getTrad(Language.MSG_TIME_OUT_RESPOND_PARTNER_PLAYER));
					p2.sendMessage(Language.getTrad(Language.MSG_TIME_OUT_RESPOND_PARTNER_PLAYER));
					verif.remove(p.getUniqueId(), PriestRequest.this);
					verif.remove(p2.getUniqueId(), PriestRequest.this);
					cancel();
				}
			}
		}.runTaskTimer(Main.instance,1,1);
	}
}
