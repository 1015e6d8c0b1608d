/*
 * Lists every marriage as a paged 54-slot inventory: slots 0 to 44 hold up to 45 couples per page,
 * and the bottom row holds previous, return and next controls. The list is copied from Main.mm
 * once per menu, and page, the items and click all index into that same copy, so couples added
 * later appear only in a new menu.
 */
package fr.zalvenix.marriagemastergui.gui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.Marriage;

import fr.zalvenix.marriagemastergui.Language;
import fr.zalvenix.marriagemastergui.Main;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MarryMenuGUI implements GUI {
    Inventory inv;
    int page;

    List<Marriage> marriages = new ArrayList<>(Main.mm.getMarriages());

    public MarryMenuGUI(Player p) {
        inv = Bukkit.createInventory(this, 54, Language.getTrad(Language.GUI_COUPLES_LIST));
        page = 1;

        setitems(p);

        p.openInventory(inv);
    }

    private void setitems(Player p) {
        inv.clear();
        int count = 0;
        // Page n starts at index (n-1)*45; with 100 marriages, page 2 covers indices 45 to 89 and
        // page 3 indices 90 to 99.
        for (int i = ((page - 1) * 45); i < marriages.size(); i++) {
            ItemStack item = XMaterial.SWEET_BERRIES.parseItem();
            if(item == null){
                item = XMaterial.MELON_SLICE.parseItem();
            }

            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(marriages.get(i).getPartner1().getName() + " ❤ " + marriages.get(i).getPartner2().getName());
            ArrayList<String> lore = new ArrayList<>();

            lore.add(Language.getTrad(Language.GUI_MORE_INFORMATION));

            meta.setLore(lore);

            item.setItemMeta(meta);
            // After clear, addItem puts each couple in the next free slot, so a couple's slot
            // equals its index minus the page start, which click relies on.
            inv.addItem(item);

            count += 1;
            // Stopping at 45 keeps couples out of the bottom navigation row.
            if (count == 45) {
                break;
            }
        }

        // The bottom row is blanked after the couples are placed, then the arrows and return
        // button overwrite slots 45, 53 and 49.
        for (int slot = 45; slot < 54; slot++) {
            inv.setItem(slot, Main.blank);
        }
        itemPage();
        Main.createItem(inv, 49, Main.itemreturn, Language.getTrad(Language.PAGE_RETURN));

    }

    public void itemPage() {
        int st = marriages.size();
        // Both arrows show the current page number and the total couple count in their lore.
        if (page > 1) {
            Main.createItem(inv, 45, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_LAST_PAGE), Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page, Language.getTrad(Language.PAGE_TOTAL_COUPLE) + ": §a" + st);
        }
        // Next appears once the list has more than page*45 entries, so the next page always
        // has couples on it.
        if (marriages.size() > (page * 45)) {
            Main.createItem(inv, 53, XMaterial.PAPER.parseItem(), Language.getTrad(Language.PAGE_NEXT_PAGE), Language.getTrad(Language.PAGE_CURRENT_PAGE) + ": §a" + page, Language.getTrad(Language.PAGE_TOTAL_COUPLE) + ": §a" + st);
        }
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    @Override
    public void click(Player p, int slot, ItemStack item) {
        switch(slot) {
	    	case 45:
                if (page > 1) {
                    page -= 1;
                    setitems(p);
                }
                break;
	    	case 49:
                new MarryGUI(p);
                break;
	    	case 53:
                if (marriages.size() > (page * 45)) {
                    page += 1;
                    setitems(p);
                }
                break;
	    	default:
                // Maps the clicked slot back to the list: on page 2, slot 3 is index 48.
                int index = (page - 1) * 45 + slot;
                // only slots above the navigation bar that hold a couple
                if (slot >= 0 && slot < 45 && index < marriages.size()) {
                    new CoupleGUI(p, marriages.get(index));
                }
                break;
        }
    }

}
