package fr.zalvenix.marriagemastergui;

import fr.ender_griefeur99.citizensgui.CitizensListGUI;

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

public class MarryCitizens implements GUI{

	Inventory inv;
	int page;
	
	/**
	 * Static list shared by every instance; each constructor call clears and refills it, so all
	 * open instances read the NPCs from the most recent opening.
	 */
	private static final List<NPC> citizens = new ArrayList<>();
	
	/**
	 * True only when the named plugin is enabled.
	 */
	static boolean testCompatibility(final String pluginName) {
	    if ( !Bukkit.getPluginManager().isPluginEnabled(pluginName)) return false;
	    return true;
	}
	
	/**
	 * Create a GUI for priest npcs
	 * @param p
	 */
	public MarryCitizens(Player p) 
	{
		citizens.clear();
		
		for(NPC npcs : CitizensAPI.getNPCRegistry())
		{
			if(npcs.hasTrait( TraitPriest.class ))
			{
				citizens.add(npcs);
			}
		}
		inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_CITIZENS_PRIEST_LIST));
		this.page = 1;
		setitems(p);
		p.openInventory(inv);
	}

	/**
	 * Set items with the suitable page
	 * @param p
	 */
	private void setitems(Player p) 
	{
		inv.clear();
		int count = 0;
		// Page n starts at index (n-1)*45, e.g. page 3 starts at 90; at most 45 NPCs fill slots 0
		// to 44.
		for(int i = (page-1) * 45; i < citizens.size(); i++)
		{	
			// Player-type NPCs show a custom skull; other NPCs show the item for their mob type.
			if(citizens.get(i).getTrait(MobType.class).getType() == EntityType.PLAYER)
			{
				Main.addItem(inv, CitizensListGUI.getCustomSkull(citizens.get(i), null), citizens.get(i).getName());
			}
			else
			{
				Main.addItem(inv, fr.ender_griefeur99.citizensgui.XMaterial.mobItem(citizens.get(i).getTrait(MobType.class).getType()).parseItem(), citizens.get(i).getName());
			}			
			count++;
			if(count == 45)
			{
				break;
			}
		}
		// The bottom row is filled first so the page and return buttons overwrite slots 45, 49 and
		// 53.
		for(int slot = 45; slot < 54; slot++)
		{
			inv.setItem(slot , Main.blank);
		}
		itemPage();
		Main.createItem(inv, 49, XMaterial.BARRIER.parseItem(), Language.getTrad(Language.PAGE_RETURN));
	}
	
	/**
	 * Set next page and last page item 
	 */
	private void itemPage()
	{
		int st = citizens.size();
		if(page>1)
		{
			Main.createItem(inv, 45, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_LAST_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st));
		}
		// Shown whenever size >= page*45, so exactly 45 NPCs still offers a page 2 that is empty.
		if(citizens.size()>=page*45)
		{
			Main.createItem(inv, 53, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_NEXT_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st));
		}
	}
	
	@Override
	public Inventory getInventory() {
		return this.inv;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void click(Player p, int slot, ItemStack clickedItem) 
	{	
		int clic = slot;
		switch(clic)
		{
		case 45:
			if(page>1)
			{
				page--;
				setitems(p);
			}
			break;
		case 53:
			if(citizens.size() >= page*45)
			{
				page++;
				setitems(p);
			}
			break;
		case 49:
			new MarryGUI(p);
			break;
		default:	
			// Slot maps to index (page-1)*45 + slot, e.g. slot 3 on page 2 is index 48.
			NPC npc = (citizens.get((page-1) * 45 + clic));
			if(p.hasPermission("tp.priestc"))
			{
				p.teleport(npc.getStoredLocation());
			}
			break;
		}	
	}
}
