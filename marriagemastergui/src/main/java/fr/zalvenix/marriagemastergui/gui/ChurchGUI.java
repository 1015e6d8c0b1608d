/*
 * Builds the 27-slot church dashboard: a blank-filled inventory with buttons to set the church
 * location, teleport there, start adding a priest NPC, and go back. The constructor fills the
 * slots and opens the inventory for the player; click then dispatches on the slot number, and
 * slots holding only filler do nothing.
 */
package fr.zalvenix.marriagemastergui.gui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.zalvenix.marriagemastergui.Data;
import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChurchGUI implements GUI {
    Inventory inv;
    int page;
    List<Marriage> marriages = new ArrayList<>(Main.mm.getMarriages());

    public ChurchGUI(Player p) {
        inv = Bukkit.createInventory(this, 27, Language.getTrad(Language.GUI_CHURCH_DASHBOARD));
        page = 1;

        setitems(p);

        p.openInventory(inv);
    }

    private void setitems(Player p) {
        inv.clear();
        for (int slot = 0; slot < inv.getSize(); slot++) {
            inv.setItem(slot, Main.blank);
        }

        // When parseItem returns null for BELL, ENDER_EYE is used instead so slot 10 still gets an
        // item.
        ItemStack itemchurch = XMaterial.BELL.parseItem();
        if(itemchurch == null) {
            itemchurch = XMaterial.ENDER_EYE.parseItem();
        }

        Main.createItem(inv, 10, itemchurch, Language.getTrad(Language.GUI_SET_CHURCH_LOCATION));
        Main.createItem(inv, 13, XMaterial.NETHER_STAR.parseItem(), Language.getTrad(Language.GUI_TELEPORT_CHURCH_LOCATION));
        Main.createItem(inv, 16, XMaterial.WRITABLE_BOOK.parseItem(), Language.getTrad(Language.GUI_NEW_NPC_PRIEST));

        Main.createItem(inv, 26, Main.itemreturn, Language.getTrad(Language.PAGE_RETURN));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    @Override
    public void click(Player p, int slot, ItemStack item) {
        switch (slot) {
            case 10:
                if (p.hasPermission("marry.church")) {
                    // Same steps as the marrysetchurch command: saves the serialized location to
                    // the data file, then caches the live Location in Main.coo.
                    Data.get().set("Church Location", p.getLocation().serialize());
                    Data.save();
                    Main.coo.put("Church Location", p.getLocation());
                    p.sendMessage(Language
                            .getTrad(Language.OP_SAVE_LOCATION_CHURCH));
                } else {
                    p.sendMessage(Language.getTrad(Language.MSG_NOT_PERMISSION));
                }

                break;
            case 13:
                // Runs marrytpchurch as if the player typed it, leaving the teleport itself to
                // that command.
                p.performCommand("marrytpchurch");

                break;
            case 16:
                // Closing the inventory after enrolling in Main.editor returns the player to the
                // world with the tutorial message in chat.
                Main.editor.add(p);
                p.sendMessage(Language.getTrad(Language.OP_TUTO_ADD_PRIEST));
                p.closeInventory();

                break;
            case 26:
                new MarryGUI(p);
                break;
        }
    }
}
