/*
 * Lists every Citizens NPC that carries TraitPriest in a paged 54-slot inventory, with this object
 * as its holder. The constructor refills the NPC list and draws page 1. setitems and itemPage draw
 * up to 45 icons plus the bottom control row, and click turns slots back into list indices.
 * Because the list is static, one list backs every open copy of this menu, and each new copy
 * refills it for all of them.
 */
package fr.zalvenix.marriagemastergui;

import fr.ender_griefeur99.citizensgui.CitizensListGUI;
import fr.ender_griefeur99.citizensgui.XMaterial;
import fr.zalvenix.marriagemastergui.gui.GUI;
import fr.zalvenix.marriagemastergui.gui.MarryGUI;
import fr.zalvenix.marriagemastergui.traits.TraitPriest;

import java.util.ArrayList;
import java.util.List;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.trait.MobType;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MarryCitizens implements GUI {

	Inventory inv;
	int page;

	private static final List<NPC> citizens = new ArrayList<>();


	/**
	 * Returns whether the named plug-in is currently enabled.
	 */
	static boolean testCompatibility(String pluginName) {
		if (!Bukkit.getPluginManager().isPluginEnabled(pluginName)) {
			return false;
		}
		return true;
	}

	public MarryCitizens(Player p) {
		// Clearing first stops NPCs from an earlier opening from being listed twice.
		citizens.clear();
		for (NPC npcs : CitizensAPI.getNPCRegistry()) {
			if (npcs.hasTrait(TraitPriest.class)) {
				citizens.add(npcs);
			}
		}

		inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_CITIZENS_PRIEST_LIST));
		page = 1;

		setitems(p);

		p.openInventory(inv);
	}

	private void setitems(Player p) {
		inv.clear();

		int count = 0;
		// Page n starts at index (n-1)*45, and count stops the loop after 45 icons. For example,
		// page 2 of 100 NPCs shows indices 45 to 89.
		for (int i = (this.page - 1) * 45; i < citizens.size(); i++) {
			// NPCs of player type show a custom skull. Any other NPC shows the item for its mob
			// type.
			if (citizens.get(i).getTrait(MobType.class).getType() == EntityType.PLAYER) {
				Main.addItem(inv, CitizensListGUI.getCustomSkull(citizens.get(i), null), citizens.get(i).getName());
			} else {
				Main.addItem(inv, XMaterial.mobItem(citizens.get(i).getTrait(MobType.class).getType()).parseItem(),
						citizens.get(i).getName());
			}
			count++;

			if (count == 45) {
				break;
			}
		}

		// The filler goes in after the icons, and the arrows and barrier are written after it so
		// they replace it.
		for (int slot = 45; slot < 54; slot++) {
			inv.setItem(slot, Main.blank);
		}
		itemPage();
		Main.createItem(inv, 49, fr.zalvenix.marriagemastergui.utils.XMaterial.BARRIER.parseItem(),
				Language.getTrad(Language.PAGE_RETURN));
	}

	private void itemPage() {
		int st = citizens.size();
		if (page > 1) {
			Main.createItem(inv, 45, fr.zalvenix.marriagemastergui.utils.XMaterial.PAPER.parseItem(),
					Language.getTrad(Language.PAGE_LAST_PAGE),
					Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page,
					Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st);
		}

		// The next arrow appears only when more than page*45 NPCs exist. For example, page 1 needs
		// at least 46.
		if (citizens.size() > this.page * 45) {
			Main.createItem(inv, 53, fr.zalvenix.marriagemastergui.utils.XMaterial.PAPER.parseItem(),
					Language.getTrad(Language.PAGE_NEXT_PAGE),
					Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page,
					Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st);
		}
	}

	public Inventory getInventory() {
		return this.inv;
	}

	public void click(Player p, int slot, ItemStack item) {
		switch (slot) {
		case 45:
			if (this.page > 1) {
				this.page--;
				this.setitems(p);
			}
			break;
		case 49:
			new MarryGUI(p);
			break;
		case 53:
			if (citizens.size() > this.page * 45) {
				this.page++;
				this.setitems(p);
			}
			break;
		default:
			// only the first 45 slots hold NPC entries, the bottom row is filler
			if (slot >= 45) {
				break;
			}
			// The list index is the page offset plus the slot. For example, page 2, slot 3 gives
			// index 48.
			NPC n = citizens.get((this.page - 1) * 45 + slot);
			
			// Only holders of tp.priestc are teleported to the NPC's stored location. Anyone else
			// gets no response.
			if(p.hasPermission("tp.priestc")) {
				p.teleport(n.getStoredLocation());
			}
		}
	}
}
