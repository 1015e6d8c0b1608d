/*
 * Builds and drives a 54-slot chest menu that lists priests as player heads, 45 per page. The
 * bottom row holds filler, previous and next paper arrows, and a return barrier. The constructor
 * collects the entries: online priests go into the priests field, while the OFFLINE state uses the
 * shared Main.offline list. setitems then lays out the current page, and the constructor opens the
 * menu. Heads are added by tasks scheduled for the next tick, while filler and controls are placed
 * at once. click turns the arrows into a page change and redraw, the barrier into a MarryGUI, and
 * a head slot into a teleport to that priest.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriagePlayer;

import fr.zalvenix.marriagemastergui.gui.GUI;
import fr.zalvenix.marriagemastergui.gui.MarryGUI;
import fr.zalvenix.marriagemastergui.utils.SkullUtils;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MarryPriest implements GUI{

	Inventory inv;

	Player p;
	/**
	 * Current page, starting at 1. Page n shows entries (n-1)*45 through n*45-1.
	 */
	int page;

	public enum Statment{
		ONLINE,
		OFFLINE
	}

	/**
	 * Filled only in the ONLINE state, once, in the constructor. Priests who join or leave later
	 * show up only when a new menu is built.
	 */
	List<MarriagePlayer> priests = new ArrayList<MarriagePlayer>();

	Statment state;

	public MarryPriest(Player p, Statment state) {
		// Six rows of nine: slots 0-44 hold heads and slots 45-53 are the control row. This object
		// is passed as the inventory holder.
		inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_ONLINE_PRIEST_LIST));

		this.state = state;

		this.p = p;
		this.page = 1;

		// state and page must already be set here, because both the list fill and setitems branch
		// on them.
		switch(state) {
		case ONLINE :
			priests.clear();
			for(Player online : Bukkit.getOnlinePlayers()) {
				MarriagePlayer marriageplayer = Main.mm.getPlayerData(online);
				if(marriageplayer.isPriest() && marriageplayer.isOnline())
					priests.add(marriageplayer);
			}
			break;
		case OFFLINE  :
			break;
		}

		setitems(p);
		p.openInventory(inv);
	}

	/**
	 * Adds the head for entry i on the next server tick, not immediately. The index is read from
	 * the list when the task runs, so the list must still hold entry i at that time.
	 */
	private void head(final int i) {
		new BukkitRunnable() {
			@Override
			public void run() {
				MarriagePlayer marriageplayer = null;
				switch(state) {
				case ONLINE :
					Main.addItem(inv, SkullUtils.getSkull(priests.get(i).getPlayerOnline().getUniqueId()), priests.get(i).getDisplayName());
					break;
				case OFFLINE  :
					marriageplayer = Main.mm.getPlayerData(Main.offline.get(i));
					Main.addItem(inv, SkullUtils.getSkull(marriageplayer.getUUID()), marriageplayer.getDisplayName());
					break;
				}
			}
		}.runTask(Main.instance);
	}

	public Inventory getInventory() {
		return inv;
	}

	/**
	 * Clears the inventory and redraws the current page. The loop starts at (page-1)*45 and stops
	 * after 45 heads or at the end of the list. For example, with 100 priests, page 3 starts at 90
	 * and schedules 10 heads.
	 */
	private void setitems(Player p) {
		inv.clear();
		int j = 0;

		switch(state) {
		case ONLINE :
			for(int i = ((page-1)*45); i<priests.size(); i++){
				head(i);
				j++;
				if(j == 45)
					break;
			}
			break;
		case OFFLINE  :
			for(int i = ((page-1)*45); i<Main.offline.size(); i++){
				head(i);
				j++;
				if(j == 45)
					break;
			}
			break;
		}

		// The whole bottom row gets filler first. The arrows and the barrier then overwrite slots
		// 45, 53 and 49.
		for(int i = 45; i<54; i++) {
			inv.setItem(i,Main.blank);
		}

		itemPage();

		Main.createItem(inv, 49, XMaterial.BARRIER.parseItem(), Language.getTrad(Language.PAGE_RETURN));
	}

	public void itemPage() {
		// The previous arrow appears on every page after the first. Both arrows are given the
		// current page and the total count as well.
		int st = count();
		if(page > 1) 
			Main.createItem(inv, 45, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_LAST_PAGE), Language.getTrad(Language.PAGE_CURRENT_PAGE)+": §a"+page,Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST)+": §a"+st);
		// The next arrow appears once the count passes page*45. For example, page 1 needs at
		// least 46 priests.
		if(st > (page*45)) 
			Main.createItem(inv, 53, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_NEXT_PAGE),Language.getTrad(Language.PAGE_CURRENT_PAGE)+": §a"+page,Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST)+": §a"+st);
	}

	/**
	 * The number of entries listed: the online priests, or the offline ones.
	 */
	private int count() {
		return state == Statment.ONLINE ? priests.size() : Main.offline.size();
	}

	/**
	 * Slots 45 and 53 only change the page under the same conditions that itemPage uses to draw
	 * the arrows. A click on filler in those slots does nothing.
	 */
	public void click(Player p, int slot, ItemStack item) {
		switch (slot) {
		case 45 :
			if(page > 1) {
				page -= 1;
				setitems(p);
			}
			break;
		case 49 : 
			new MarryGUI(p);
			break;
		case 53 : 
			if(count() > (page*45)) {
				page += 1;
				setitems(p);
			}
			break;
		default :
			// Ignore filler slots and empty slots without a priest head
			if(slot < 0 || slot >= 45 || (((page-1)*45) + slot) >= priests.size())
				break;
			// The slot maps to a list index through the page offset. For example, slot 3 on page 2
			// is index 48.
			MarriagePlayer priest = priests.get((((page-1)*45) + slot));
			// Teleporting needs the tp.priestp permission, and the priest must still be online at
			// click time.
			if(p.hasPermission("tp.priestp") && priest.getPlayerOnline() != null)
				p.teleport(priest.getPlayerOnline().getLocation());
		}
	}

}
