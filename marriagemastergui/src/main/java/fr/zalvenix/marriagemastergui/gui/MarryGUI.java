/*
 * Builds the 27-slot main marriage menu with four buttons: online priests, Citizens priests, the
 * couples list and the church dashboard. The constructor snapshots the marriage list, fills the
 * inventory and opens it; click turns the chosen slot into the next menu, with permission checks
 * on the Citizens and church entries.
 */
package fr.zalvenix.marriagemastergui.gui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.ender_griefeur99.citizensgui.CitizensListGUI;
import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;
import fr.zalvenix.marriagemastergui.MarryPriest;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MarryGUI implements GUI   {
    Inventory inv;
    int page;
    List<Marriage> marriages;

    public MarryGUI(Player p) {
        // If reading the marriages from Main.mm throws, the error goes to stderr and the menu
        // still opens with marriages left null.
        try {
            marriages = new ArrayList<>(Main.mm.getMarriages());
        } catch (Exception e) {
            System.err.println("Please install PCGF PluginLib (https://github.com/GeorgH93/PCGF_PluginLib)");
        }
        inv = Bukkit.createInventory(this, 27, Language.getTrad(Language.GUI_MARRY_MENU));
        page = 1;

        setitems(p);

        p.openInventory(inv);
    }

    private void setitems(Player p) {
        inv.clear();
        for (int slot = 0; slot < inv.getSize(); slot++) {
            inv.setItem(slot, Main.blank);
        }

        // TOTEM_OF_UNDYING and END_CRYSTAL fall back to GLOWSTONE_DUST and ENDER_EYE when
        // parseItem returns null, so slots 10 and 16 still get an item when the first choice does
        // not parse.
        ItemStack itempriest = XMaterial.TOTEM_OF_UNDYING.parseItem();
        if(itempriest == null){
            itempriest = XMaterial.GLOWSTONE_DUST.parseItem();
        }

        ItemStack itemchurch = XMaterial.END_CRYSTAL.parseItem();
        if(itemchurch == null){
            itemchurch = XMaterial.ENDER_EYE.parseItem();
        }

        Main.createItem(inv, 10, itempriest, Language.getTrad(Language.GUI_ONLINE_PRIEST_LIST));
        Main.createItem(inv, 12, XMaterial.GLISTERING_MELON_SLICE.parseItem(), Language.getTrad(Language.GUI_CITIZENS_PRIEST_LIST));
        Main.createItem(inv, 14, XMaterial.ENCHANTED_GOLDEN_APPLE.parseItem(), Language.getTrad(Language.GUI_COUPLES_LIST));
        Main.createItem(inv, 16, itemchurch, Language.getTrad(Language.GUI_CHURCH));

    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    @Override
    public void click(Player p, int slot, ItemStack item) {
        switch (slot) {
            case 10:
                new MarryPriest(p, MarryPriest.Statment.ONLINE);
                break;
            case 12:
                try {
                    // The priest trait is created by reflection from its class name and handed,
                    // with page 1 and this menu's inventory, to CitizensListGUI; without
                    // priestshow nothing happens and no message is sent.
                    if (p.hasPermission("priestshow")) {
                        new CitizensListGUI(p, 1, (Trait) Class.forName("fr.zalvenix.marriagemastergui.traits.TraitPriest").newInstance(), inv);
                    }
                } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                    // Reflection failures are only printed; no new menu opens, so the player stays
                    // on this one.
                    e.printStackTrace();
                }
                break;
            case 14:
                new MarryMenuGUI(p);
                break;
            case 16:
                // Without marry.priest only the not-priest message is sent and the dashboard is
                // not opened.
                if (!p.hasPermission("marry.priest")) {
                    p.sendMessage(Language.getTrad(Language.MSG_NOT_PRIEST));
                } else {
                    new ChurchGUI(p);
                }
                break;
        }
    }
}
