package fr.zalvenix.marriagemastergui.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Materials by their current name; parseItem gives null where this server has no such material.
 */
public enum XMaterial {
	BARRIER,
	BELL,
	CLOCK,
	COMMAND_BLOCK,
	ENCHANTED_GOLDEN_APPLE,
	END_CRYSTAL,
	ENDER_EYE,
	GLISTERING_MELON_SLICE,
	GLOWSTONE_DUST,
	MELON_SLICE,
	NETHER_STAR,
	PAPER,
	PLAYER_HEAD,
	RED_DYE,
	SWEET_BERRIES,
	TOTEM_OF_UNDYING,
	WHITE_STAINED_GLASS_PANE,
	WRITABLE_BOOK;

	public ItemStack parseItem() {
		Material material = Material.getMaterial(name());
		return material == null ? null : new ItemStack(material);
	}
}
