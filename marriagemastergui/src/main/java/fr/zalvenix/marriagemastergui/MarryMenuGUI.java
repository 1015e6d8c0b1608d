/*
 * Shows a paged list of couples in a six-row inventory: five rows hold up to 45 couples per page,
 * and the bottom row holds the paging and return buttons. page is the only state that changes;
 * setitems redraws from it, and click turns a slot back into a list index with the same
 * 45-per-page math.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.zalvenix.marriagemastergui.gui.CoupleGUI;
import fr.zalvenix.marriagemastergui.gui.GUI;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MarryMenuGUI implements GUI{

	Inventory inv;
	int page;
	/**
	 * Filled before the constructor body runs, so paging walks a fixed snapshot; the list is
	 * fetched again only when a new menu is built.
	 */
	List<Marriage> marriages = new ArrayList<>(Main.mm.getMarriages());
	
	/**
	 * Create a GUI for marriage
	 * @param p
	 */
	public MarryMenuGUI(Player p) 
	{
		inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_COUPLES_LIST));
		this.page = 1;
		setitems(p);
		p.openInventory(inv);
	}

	/**
	 * Set items with the suitable page
	 * @param p
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	private void setitems(Player p) 
	{
		inv.clear();
		int count = 0;
		// Page n starts at index (n-1)*45, e.g. page 2 starts at 45; addItem fills the cleared
		// inventory from slot 0, so slot s holds index start+s.
		for(int i = (page-1) * 45; i < marriages.size(); i++)
		{
			ItemStack item = XMaterial.SWEET_BERRIES.parseItem();
			if(item==null) {
				item = XMaterial.MELON_SLICE.parseItem();
			}
			
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(marriages.get(i).getPartner1().getName() + " ❤ " + marriages.get(i).getPartner2().getName());
			ArrayList<String> lore = new ArrayList<>();
			lore.add(Language.getTrad(Language.GUI_MORE_INFORMATION));
			meta.setLore(lore);
			item.setItemMeta(meta);
			inv.addItem(item);		
			count++;
			if(count == 45)
			{
				break;
			}
		}
		// Filler is laid after the couples and before the paging and return items, which overwrite
		// slots 45, 53 and 49.
		for(int slot = 45; slot < 54; slot++)
		{
			inv.setItem(slot , Main.blank);
		}
		itemPage();
		Main.createItem(inv, 49, Main.itemreturn, Language.getTrad(Language.PAGE_RETURN));
	}
	
	/**
	 * Set next page and last page item 
	 */
	public void itemPage()
	{
		int st = marriages.size();
		if(page>1)
		{
			Main.createItem(inv, 45, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_LAST_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_COUPLE) + ": §a" + st));
		}
		// Shown whenever size > page*45, so the next page always has couples on it.
		if(marriages.size()>page*45)
		{
			Main.createItem(inv, 53, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_NEXT_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_COUPLE) + ": §a" + st));
		}
	}
		
	@Override
	public Inventory getInventory() {
		return this.inv;
	}

	@SuppressWarnings({  "deprecation" })
	@Override
	public void click(Player p, int slot, ItemStack clickedItem) 
	{
		switch(slot)
		{
		case 45:
			if(page > 1)
			{
				page--;
				setitems(p);
			}
			break;
		case 53:
			// Same test as in itemPage, so a click on the empty slot 53 of the last page does
			// nothing.
			if(marriages.size() > page*45)
			{
				page++;
				setitems(p);
			}
			break;
		case 49:
			new MarryGUI(p);
			break;
		default:	
			// Example: page 3, slot 4 gives index 94; the bounds test skips empty slots on a short
			// last page.
			if(slot < 45 && (page-1) * 45 + slot < marriages.size())
				new CoupleGUI(p, marriages.get((page-1) * 45 + slot));
			break;
		}	
	}
}
