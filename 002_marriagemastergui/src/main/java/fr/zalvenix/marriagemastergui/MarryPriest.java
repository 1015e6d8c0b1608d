package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriagePlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Lists priests as player heads. ONLINE fills the priests list; OFFLINE reads Main.offline
 * instead.
 */
public class MarryPriest implements GUI{

	Inventory inv;
	Player p;
	int page;
	List<MarriagePlayer> priests = new ArrayList<>();
	public enum Statment {
		ONLINE,
		OFFLINE
	}
	Statment state;
	
	/**
	 * Create a GUI listing priests
	 * @param p
	 */
	public MarryPriest(Player p, Statment state) 
	{
		// Both states use the online-priest title.
		inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_ONLINE_PRIEST_LIST));
		this.state = state;
		this.p = p;
		this.page = 1;
		switch(state)
		{
			case ONLINE:
				priests.clear();
				// Only players that are both priests and online are kept.
				for(Player p2 : Bukkit.getOnlinePlayers())
				{
					MarriagePlayer marriageplayer = Main.mm.getPlayerData(p2);
					if(marriageplayer.isPriest())
					{
						if(marriageplayer.isOnline())
						{
							priests.add(marriageplayer);
						}
					}
				}
				break;
			case OFFLINE:
				// Nothing is collected, so priests stays empty and the heads come from
				// Main.offline.
				break;
		}
		
		setitems(p);
		p.openInventory(inv);
	}

	@SuppressWarnings("deprecation")
	private void head(int i)
	{
		// The head is added by a task run later on the main thread, after setitems has already set
		// the bottom row, so heads fill the first empty slots 0 to 44 in scheduling order.
		new BukkitRunnable() {
		@Override
        public void run() {
			switch(state)
			{
				case ONLINE:
					Main.addItem(inv, SkullUtils.getSkull(((Player)priests.get(i).getPlayerOnline()).getUniqueId()), (priests.get(i).getDisplayName()));
					break;
				case OFFLINE:	
					MarriagePlayer marriageplayer = Main.mm.getPlayerData((Main.offline.get(i)));
					Main.addItem(inv, SkullUtils.getSkull(((Player)marriageplayer.getPlayerOnline()).getUniqueId()), (marriageplayer.getDisplayName()));
					break;
			}
		}
		}.runTask(Main.instance);
	}
	
	/**
	 * Set items with the suitable page
	 * @param p
	 */
	private void setitems(Player p) 
	{
		inv.clear();
		int count = 0;
		switch(state)
		{
			case ONLINE:
				for(int i = (page-1) * 45; i < priests.size(); i++)
				{	
					head(i);	
					count++;
					if(count == 45)
					{
						break;
					}
				}
				break;
			case OFFLINE:
				// Paging here walks Main.offline, while itemPage and click count priests.
				for(int i = (page-1) * 45; i < Main.offline.size(); i++)
				{	
					head(i);
					count++;
					if(count == 45)
					{
						break;
					}
				}
				break;
		}
		
		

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
	public void itemPage()
	{
		int st = priests.size();
		if(page>1)
		{
			Main.createItem(inv, 45, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_LAST_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st));
		}
		// Shown whenever size >= page*45; it always uses priests, even in the OFFLINE state.
		if(priests.size()>=page*45)
		{
			Main.createItem(inv, 53, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_NEXT_PAGE), (Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page), 
					(Language.getTrad(Language.PAGE_TOTAL_CITIZENS_PRIEST) + ": §a" + st));
		}
	}
	
	
	@Override
	public Inventory getInventory() 
	{
		return this.inv;
	}

	@SuppressWarnings({ "deprecation" })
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
				if(priests.size() >= page*45)
				{
					page++;
					setitems(p);
				}
				break;
			case 49:
				new MarryGUI(p);
				break;
			default:	
				// Slot maps to index (page-1)*45 + slot in priests. With "tp.priestp" the player
				// is moved to that priest's current location.
				MarriagePlayer p2 = (priests.get((page-1) * 45 + clic));
				if(p.hasPermission("tp.priestp"))
				{
					p.teleport(((Player) p2.getPlayerOnline()).getLocation());
				}
				break;
		}	
	}
}
