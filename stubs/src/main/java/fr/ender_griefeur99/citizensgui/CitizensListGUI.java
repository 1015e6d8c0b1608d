// Stand-in for the CitizensGUI plug-in (not to be had here): only the members the plug-in uses.
package fr.ender_griefeur99.citizensgui;

import java.util.ArrayList;
import java.util.List;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.api.trait.trait.MobType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Opens one page (45 entries) of the NPCs that carry the trait's class; this stand-in handles no clicks in it. */
public class CitizensListGUI {

    public CitizensListGUI(Player p, int page, Trait trait, Inventory back) {
        List<NPC> npcs = new ArrayList<>();
        for (NPC npc : CitizensAPI.getNPCRegistry()) {
            if (npc.hasTrait(trait.getClass())) {
                npcs.add(npc);
            }
        }
        Inventory inv = Bukkit.createInventory(null, 54, "NPC list");
        for (int i = (page - 1) * 45; i < Math.min(npcs.size(), page * 45); i++) {
            EntityType type = npcs.get(i).getTrait(MobType.class).getType();
            ItemStack item = type == EntityType.PLAYER ? getCustomSkull(npcs.get(i), null) : XMaterial.mobItem(type).parseItem();
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(npcs.get(i).getName());
            item.setItemMeta(meta);
            inv.addItem(item);
        }
        p.openInventory(inv);
    }

    /** A player head for the NPC. */
    public static ItemStack getCustomSkull(NPC npc, String texture) {
        return new ItemStack(Material.PLAYER_HEAD);
    }
}
