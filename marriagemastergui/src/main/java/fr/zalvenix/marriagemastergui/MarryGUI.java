/*
 * Builds and opens a three-row main menu whose middle row holds four buttons, and routes clicks on
 * those slots to the next screen. The slot numbers placed in setitems and matched in click must
 * stay in step.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.ender_griefeur99.citizensgui.CitizensListGUI;
import fr.zalvenix.marriagemastergui.gui.ChurchGUI;
import fr.zalvenix.marriagemastergui.gui.GUI;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MarryGUI implements GUI {

	Inventory inv;
	int page;
	List<Marriage> marriages;
	
	/**
	 * Create GUI page with all item
	 * @param p
	 */
	@SuppressWarnings({  "deprecation" })
	public MarryGUI(Player p)
	{
		// The couple list is copied when the menu opens; if this call throws, the field stays null
		// and only a message is printed.
		try {
			marriages = new ArrayList<>(Main.mm.getMarriages());
		}
		catch(Exception e)
		{
			System.err.println("Please install PCGF PluginLib (https://github.com/GeorgH93/PCGF_PluginLib)");
		}
		// 27 slots give three rows of nine, so slots 10, 12, 14 and 16 sit in the middle row.
		inv = Bukkit.createInventory(this, 27, Language.getTrad(Language.GUI_MARRY_MENU));
		
		
		this.page = 1;
		setitems(p);
		p.openInventory(inv);
	}

	private void setitems(Player p) 
	{
		inv.clear();
		// Filler goes into every slot first, so the four buttons placed after it overwrite their
		// slots.
		for(int slot = 0; slot < inv.getSize(); slot++)
		{
			inv.setItem(slot , Main.blank);
		}
		
		
		ItemStack itempriest = XMaterial.TOTEM_OF_UNDYING.parseItem();
		// When the first material can't be parsed, a second one stands in; the church button uses
		// the same fallback.
		if(itempriest==null) { itempriest = XMaterial.GLOWSTONE_DUST.parseItem(); }
		
		ItemStack itemchurch = XMaterial.END_CRYSTAL.parseItem();
		if(itemchurch==null) { itemchurch = XMaterial.ENDER_EYE.parseItem(); }
		
		Main.createItem(inv, 10 ,itempriest, Language.getTrad(Language.GUI_ONLINE_PRIEST_LIST));
		
		Main.createItem(inv, 12 ,XMaterial.GLISTERING_MELON_SLICE.parseItem(), Language.getTrad(Language.GUI_CITIZENS_PRIEST_LIST));
		
		Main.createItem(inv, 14 ,XMaterial.ENCHANTED_GOLDEN_APPLE.parseItem(), Language.getTrad(Language.GUI_COUPLES_LIST));
		
		Main.createItem(inv, 16 ,itemchurch, Language.getTrad(Language.GUI_CHURCH));
		
	}

	
	@Override
	public Inventory getInventory() 
	{
		return this.inv;
	}

	@SuppressWarnings({  "deprecation" })
	@Override
	public void click(Player p, int slot, ItemStack clickedItem) 
	{
		switch(slot)
		{
			case 10:
				new MarryPriest(p, MarryPriest.Statment.ONLINE);
				break;
			case 12:
				try {
					// Without the priestshow permission the click does nothing and no message is
					// sent.
					if(p.hasPermission("priestshow"))	
					{
					// The trait is created by reflection from its class name; if loading or
					// creating it fails, the stack trace is printed and no list opens.
					new CitizensListGUI(p, 1, (Trait) Class.forName("fr.zalvenix.marriagemastergui.traits.TraitPriest").newInstance(), inv);
					}
				} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
					e.printStackTrace();
				}
				break;
			case 14:
				new MarryMenuGUI(p);
				break;
			case 16:
				// Only marry.priest holders reach the church screen. Slots not listed in this
				// switch, the filler, do nothing.
				if(p.hasPermission("marry.priest")) { new ChurchGUI(p); } else { p.sendMessage(Language.getTrad(Language.MSG_NOT_PRIEST)); };
				break;
		}	
	}	
}
