/*
 * Shows one marriage in a 36-slot inventory titled with both partners' names: a head for each
 * partner, the priest or a console marker, and the wedding date. Only the return button in slot 35
 * reacts, opening a fresh couples list at its first page.
 */
package fr.zalvenix.marriagemastergui.gui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;
import fr.zalvenix.marriagemastergui.utils.SkullUtils;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CoupleGUI implements GUI {

    Inventory inv;
    Marriage mariage;

    public CoupleGUI(Player p, Marriage m) {
        mariage = m;
        inv = Bukkit.createInventory(this, 36, mariage.getPartner1().getName() + " ❤ " + mariage.getPartner2().getName());
        setitems(p);
        p.openInventory(inv);
    }

    private void setitems(Player p) {
        inv.clear();
        for (int slot = 0; slot < inv.getSize(); slot++) {
            inv.setItem(slot, Main.blank);
        }

        // Partner heads come from getPlayer().getUniqueId() on each partner, while the priest's
        // head uses getUUID() directly.
        Main.createItem(inv, 11, SkullUtils.getSkull(mariage.getPartner1().getPlayer().getUniqueId()), mariage.getPartner1().getName());
        Main.createItem(inv, 15, SkullUtils.getSkull(mariage.getPartner2().getPlayer().getUniqueId()), mariage.getPartner2().getName());
        // With no priest recorded, slot 20 shows a command block labelled as the console instead
        // of a head.
        if (mariage.getPriest() != null) {
            Main.createItem(inv, 20, SkullUtils.getSkull(mariage.getPriest().getUUID()), Language.getTrad(Language.GUI_PRIEST), mariage.getPriest().getPlayer().getName());
        } else {
            Main.createItem(inv, 20, XMaterial.COMMAND_BLOCK.parseItem(), Language.getTrad(Language.GUI_PRIEST), Language.getTrad(Language.GUI_CONSOLE));
        }

        // The date is shown through its toString, with no formatting.
        Main.createItem(inv, 24, XMaterial.CLOCK.parseItem(), Language.getTrad(Language.GUI_WEDDING_DATE), mariage.getWeddingDate().toString());

        Main.createItem(inv, 35, Main.itemreturn, Language.getTrad(Language.PAGE_RETURN));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }


    @Override
    public void click(Player p, int slot, ItemStack item) {
        switch (slot) {
            case 35:
                new MarryMenuGUI(p);
                break;
        }
    }
}
