/*
 * Builds a player-head item owned by the player with the given UUID; the meta is set back on the
 * item because getItemMeta hands out a copy.
 */
package fr.zalvenix.marriagemastergui.utils;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullUtils {

	/**
	 * A player head of the player with this UUID.
	 */
	public static ItemStack getSkull(UUID uuid) {
		ItemStack skull = XMaterial.PLAYER_HEAD.parseItem();
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwningPlayer(Bukkit.getOfflinePlayer(uuid));
		skull.setItemMeta(meta);
		return skull;
	}
}
