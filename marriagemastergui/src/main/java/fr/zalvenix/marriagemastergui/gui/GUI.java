/*
 * Menus that own their inventory and react to a click given the player, slot and item.
 */
package fr.zalvenix.marriagemastergui.gui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public interface GUI extends InventoryHolder {
	public Inventory getInventory();
	
	public void click(Player p, int slot, ItemStack item);
}
