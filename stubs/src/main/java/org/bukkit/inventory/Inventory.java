// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Puts each item in the first empty slot; gives back, by argument index, those that found none. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void clear();

    InventoryHolder getHolder();
}
