/*
 * Asks both partners of a marriage to confirm a divorce and settles the request with a per-tick
 * timer. The constructor registers the request under both partners' UUIDs in the shared static
 * verif map and sends each online partner a clickable prompt with accept and decline lines. It
 * then starts a repeating task that divorces the couple once both accept flags are set. The task
 * stops with a refusal message when either refuse flag is set, or with a timeout message after 300
 * runs, and each outcome removes the request from verif.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

public class DivorceRequest {

	Marriage marriage;
	public OfflinePlayer p;
	public OfflinePlayer p2;
	/**
	 * Shared lookup from a partner's UUID to that partner's pending request; a new request for the
	 * same player overwrites the old entry.
	 */
	public static HashMap<UUID, DivorceRequest> verif = new HashMap<UUID, DivorceRequest>();

	/**
	 * Accept flags for p and p2; the timer divorces only once both are true.
	 */
	public boolean pt;
	public boolean pt2;

	/**
	 * Refuse flags; either one being true ends the request as declined.
	 */
	public boolean pf;
	public boolean pf2;

	public DivorceRequest(Marriage marriage) {
		this.marriage = marriage;
		this.p = marriage.getPartner1().getPlayer();
		this.p2 = marriage.getPartner2().getPlayer();

		verif.put(p.getUniqueId(), this);
		verif.put(p2.getUniqueId(), this);

		this.pt = false;
		this.pt2 = false;

		this.pf = false;
		this.pf2 = false;

		TextComponent txt = new TextComponent(Language.getTrad(Language.MSG_CONSENT_DIVORCE_REQUEST_PLAYER));
		TextComponent txt2 = new TextComponent(Language.getTrad(Language.MSG_ACCEPT));
		TextComponent txt3 = new TextComponent(Language.getTrad(Language.MSG_DECLINE));
		txt.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(
						Language.getTrad(Language.MSG_ACCEPT) + " " + Language.getTrad(Language.MSG_DECLINE)).create()));
		txt2.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/marrydivyes"));
		txt3.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/marrydivno"));

		// Offline partners are skipped here, but the request still waits for both accept flags.
		if (p2.getPlayer() != null) {
			p2.getPlayer().spigot().sendMessage(txt);
			p2.getPlayer().spigot().sendMessage(txt2);
			p2.getPlayer().spigot().sendMessage(txt3);
		}
		if (p.getPlayer() != null) {
			p.getPlayer().spigot().sendMessage(txt);
			p.getPlayer().spigot().sendMessage(txt2);
			p.getPlayer().spigot().sendMessage(txt3);
		}

		// Runs every tick, starting one tick from now, so i counts ticks: 300 runs is about 15
		// seconds at the normal 20 ticks per second.
		new BukkitRunnable() {
			int i = 0;

			@Override
			public void run() {

				if (i < 300) {
					// Flags are checked only while both UUIDs are still keys in verif; otherwise
					// the tick only advances the counter.
					if (verif.containsKey(p.getUniqueId()) && verif.containsKey(p2.getUniqueId())) {

						if (DivorceRequest.this.pt && DivorceRequest.this.pt2) {
							marriage.divorce(Bukkit.getConsoleSender());
							// The two-argument remove deletes an entry only if it still maps to
							// this request, so a newer request for the same player is left in
							// place.
							verif.remove(p.getUniqueId(), DivorceRequest.this);
							verif.remove(p2.getUniqueId(), DivorceRequest.this);
							cancel();
						}
						if (DivorceRequest.this.pf || DivorceRequest.this.pf2) {
							if (p.getPlayer() != null) {
								p.getPlayer().sendMessage(
										Language.getTrad(Language.MSG_A_PARTNER_REFUSED_DIVORCE_RESQUEST_PLAYER));
							}
							if (p2.getPlayer() != null) {
								p2.getPlayer().sendMessage(
										Language.getTrad(Language.MSG_A_PARTNER_REFUSED_DIVORCE_RESQUEST_PLAYER));
							}
							verif.remove(p.getUniqueId(), DivorceRequest.this);
							verif.remove(p2.getUniqueId(), DivorceRequest.this);
							cancel();
						}
					}
					i++;
				} else {
					if (p.getPlayer() != null) {
						p.getPlayer().sendMessage(Language.getTrad(Language.MSG_TIME_OUT_DIVORCE_PARTNER_PLAYER));
					}
					if (p2.getPlayer() != null) {
						p2.getPlayer().sendMessage(Language.getTrad(Language.MSG_TIME_OUT_DIVORCE_PARTNER_PLAYER));
					}
					verif.remove(p.getUniqueId(), DivorceRequest.this);
					verif.remove(p2.getUniqueId(), DivorceRequest.this);
					cancel();
				}
			}

		}.runTaskTimer(Main.instance, 1, 1);

	}

}
