// Stand-in for the CitizensGUI plug-in (not to be had here): only the members the plug-in uses.
package fr.ender_griefeur99.citizensgui;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public final class XMaterial {
    private final String name;

    private XMaterial(String name) {
        this.name = name;
    }

    /** The spawn egg of that mob. */
    public static XMaterial mobItem(EntityType type) {
        return new XMaterial(type.name() + "_SPAWN_EGG");
    }

    /** An item of this material, or null where this server has none. */
    public ItemStack parseItem() {
        Material material = Material.getMaterial(name);
        return material == null ? null : new ItemStack(material);
    }
}
