/*
 * Drives the marriage menus through console lines on a fresh StubServer per test and checks the
 * printed inventories. Each "sees" line gives a title and size, and each line after it gives a
 * slot, a material, a name, a bracketed lore and, for heads, the owner. A click's slot number
 * belongs to whatever menu the previous click opened, so each test's clicks only make sense in
 * their order. The tests cover layout, permission checks, paging past 45 entries, the couple view,
 * the church dashboard, cancelled clicks and the back slots.
 */
package fr.zalvenix.marriagemastergui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class MenuTest extends ConsoleTest {
    static final String MAIN_MENU = "sees \"§dMarriage menu\" (27 slots)";

    @Test
    void marrymenuOpensTheMainMenu() {
        String out = run("join Ann", "cmd Ann marrymenu");

        // A pane in slot 0 and another in slot 26 show that the filler reaches both ends of the 27
        // slots.
        assertTrue(out.contains("[Ann] " + MAIN_MENU + "\n  0: WHITE_STAINED_GLASS_PANE \" \"\n"), out);
        assertTrue(out.contains("  10: TOTEM_OF_UNDYING \"§dOnline priests\"\n"
                + "  11: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  12: GLISTERING_MELON_SLICE \"§dPriest NPCs\"\n"
                + "  13: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  14: ENCHANTED_GOLDEN_APPLE \"§dCouples\"\n"
                + "  15: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  16: END_CRYSTAL \"§dChurch\"\n"), out);
        assertTrue(out.contains("  26: WHITE_STAINED_GLASS_PANE \" \"\n"), out);
    }

    @Test
    void onlinePriestsShowAHeadEachAndTeleportWithTpPriestp() {
        run("join Ann", "join Pri 9 64 9", "perm Pri marry.priest", "cmd Ann marrymenu", "click Ann 10");
        String out = run("look Ann");
        // Slot 45 is printed straight after slot 0, so the one head is followed by empty slots
        // down to the bottom row.
        assertTrue(out.contains("  0: PLAYER_HEAD \"Pri\" of Pri\n  45: "), out);

        assertFalse(run("click Ann 0").contains("teleported"));
        assertTrue(run("perm Ann tp.priestp", "click Ann 0").contains("[Ann] teleported to world 9.0 64.0 9.0"));
    }

    @Test
    void onlinePriestsTurnToPage2Past45() {
        // P0 to P45 stand at x 0 to 45 and are all priests, so 46 heads fill the 45 slots of page
        // 1 and leave P45 alone on page 2.
        run(joins(46));
        run("perm P0 tp.priestp");
        for (int i = 0; i < 46; i++) {
            run("perm P" + i + " marry.priest");
        }
        run("cmd P0 marrymenu", "click P0 10");
        // Page 1 ends with P44 in slot 44, and its bottom row starts with a pane rather than a
        // previous-page button.
        assertTrue(run("look P0").contains("  44: PLAYER_HEAD \"P44\" of P44\n  45: WHITE"));

        run("click P0 53");
        String out = run("look P0");
        assertTrue(out.contains("  0: PLAYER_HEAD \"P45\" of P45\n  45: PAPER \"§aPrevious page\""), out);
        // P45 joined at x 45, so its head teleports to 45.0.
        assertTrue(run("click P0 0").contains("[P0] teleported to world 45.0"));
        run("click P0 45");
        assertTrue(run("look P0").contains("  0: PLAYER_HEAD \"P0\" of P0"));
    }

    @Test
    void priestNpcsOpenTheCitizensGuiListWithPriestshow() {
        // Father gets id 0 and Joe id 1, and only Father is made a priest, after the menu is
        // already open.
        run("npc Father villager 0 64 0", "npc Joe villager 0 64 0", "join Ann", "cmd Ann marrymenu");
        makePriest(0);
        assertFalse(run("click Ann 12").contains("sees"));

        String out = run("perm Ann priestshow", "click Ann 12");
        // The NPC list shows Father as the spawn egg of his villager type and leaves Joe out.
        assertTrue(out.contains("[Ann] sees \"NPC list\" (54 slots)\n  0: VILLAGER_SPAWN_EGG \"Father\"\n"), out);
        assertFalse(out.contains("Joe"), out);
    }

    @Test
    void couplesListOpensTheCoupleView() {
        run("join Ann", "join Bob", "join Cy", "join Dee", "join Pri");
        marry("Ann", "Bob", Bukkit.getConsoleSender());
        marry("Cy", "Dee", player("Pri"));
        String out = run("cmd Ann marrymenu", "click Ann 14");
        assertTrue(out.contains("[Ann] sees \"§dCouples\" (54 slots)\n"
                + "  0: SWEET_BERRIES \"Ann ❤ Bob\" [§7Click for more information]\n"
                + "  1: SWEET_BERRIES \"Cy ❤ Dee\" [§7Click for more information]\n  45: "), out);

        out = run("click Ann 0");
        assertTrue(out.contains("[Ann] sees \"Ann ❤ Bob\" (36 slots)\n"), out);
        assertTrue(out.contains("  11: PLAYER_HEAD \"Ann\" of Ann\n"), out);
        assertTrue(out.contains("  15: PLAYER_HEAD \"Bob\" of Bob\n"), out);
        // A console wedding has no priest, so the priest slot shows a command block with Console
        // as its lore.
        assertTrue(out.contains("  20: COMMAND_BLOCK \"§dPriest\" [§7Console]\n"), out);
        // The first ten characters of Date.toString are the weekday, month and day of month, so
        // only the day of the wedding is compared.
        assertTrue(out.contains("  24: CLOCK \"§dWedding date\" [" + new java.util.Date().toString().substring(0, 10)), out);

        run("click Ann 35");
        assertTrue(run("click Ann 1").contains("  20: PLAYER_HEAD \"§dPriest\" [Pri] of Pri\n"));
    }

    @Test
    void couplesPageTurnsPast45AndShowsTheTotal() {
        // P0 to P89 make 45 couples, exactly one full page, while P90 and P91 stay single for now.
        run(joins(92));
        for (int i = 0; i < 90; i += 2) {
            marry("P" + i, "P" + (i + 1), Bukkit.getConsoleSender());
        }
        // With exactly 45 couples there is no next-page button, so clicking slot 53 leaves page 1
        // showing, and couple index 44 (P88 and P89) is its last entry.
        run("cmd P0 marrymenu", "click P0 14", "click P0 53");
        String out = run("look P0");
        assertTrue(out.contains("  44: SWEET_BERRIES \"P88 ❤ P89\""), out);
        assertFalse(out.contains("  53: PAPER"), out);

        // The 46th couple appears once the list is opened again from the main menu through slots
        // 49 and 14.
        marry("P90", "P91", Bukkit.getConsoleSender());
        run("click P0 49", "click P0 14");
        assertTrue(run("click P0 44").contains("[P0] sees \"P88 ❤ P89\""));
        run("click P0 35");
        out = run("click P0 53", "look P0");
        assertTrue(out.contains("(54 slots)\n  0: SWEET_BERRIES \"P90 ❤ P91\""), out);
        assertTrue(out.contains("  45: PAPER \"§aPrevious page\" [§7Page: §a2, §7Couples: §a46]"), out);
        assertTrue(run("click P0 45", "look P0").contains("  53: PAPER \"§aNext page\" [§7Page: §a1, §7Couples: §a46]"));
    }

    @Test
    void churchMenuNeedsAPriestAndSavesTheChurchWithMarryChurch() throws Exception {
        run("join Pri 3 64 4", "cmd Pri marrymenu");
        assertTrue(run("click Pri 16").contains("[Pri] §cYou are not a priest."));

        String out = run("perm Pri marry.priest", "click Pri 16");
        assertTrue(out.contains("[Pri] sees \"§dChurch dashboard\" (27 slots)"), out);
        assertTrue(out.contains("  10: BELL \"§aSet the church here\"\n"), out);
        assertTrue(out.contains("  13: NETHER_STAR \"§aTake the couple to the church\"\n"), out);
        assertTrue(out.contains("  16: WRITABLE_BOOK \"§aMake an NPC a priest\"\n"), out);
        assertTrue(out.contains("  26: BARRIER \"§cBack\""), out);

        assertTrue(run("click Pri 10").contains("[Pri] §cYou do not have permission."));
        assertTrue(run("perm Pri marry.church", "click Pri 10").contains("[Pri] §aThe church location is saved."));
        // The saved location is written to data.yml under the temporary folder, with Pri's x of 3.
        assertTrue(Files.readString(new File(dir, "plugins/MarriageMasterGUI/data.yml").toPath()).contains("x: 3.0"));

        // Ann and Bob each stand one block from Pri, so slot 13 sends them the church request.
        out = run("join Ann 3 64 5", "join Bob 4 64 4", "click Pri 13");
        assertTrue(out.contains("[Ann] §dThe priest asks you to come to the church."), out);

        out = run("click Pri 16");
        assertTrue(out.contains("[Pri] §dRight-click an NPC to make it a priest. Type exiteditor to stop.\n[Pri] closes the inventory"), out);
    }

    @Test
    void marrysetchurchNeedsMarryChurchAndSurvivesARestart() throws Exception {
        // The stop and start calls give a new server over the same temporary folder, so the church
        // at 7 64 7 has to be read back from disk for the later trip.
        assertTrue(run("join Pri 7 64 7", "cmd Pri marrysetchurch").contains("[Pri] §cYou do not have permission."));
        assertTrue(run("perm Pri marry.church", "cmd Pri marrysetchurch").contains("[Pri] §aThe church location is saved."));
        run("stop");
        start();

        run("join Pri 0 64 0", "perm Pri marry.priest", "join Ann 1 64 0", "join Bob 2 64 0", "cmd Pri marrytpchurch");
        assertTrue(run("cmd Ann marrytpyes", "cmd Bob marrytpyes").contains("[Pri] teleported to world 7.0 64.0 7.0"));
    }

    @Test
    void priestlistShowsPriestNpcsAndTeleportsWithTpPriestc() {
        // Joe, Father and Bo get ids 0, 1 and 2. Bo is not a priest and stays out of the list, and
        // Joe, a player-type NPC, shows as a head with no owner.
        run("npc Joe player 5 64 5", "npc Father villager 6 64 6", "npc Bo zombie 0 64 0", "join Ann");
        makePriest(0);
        makePriest(1);
        String out = run("cmd Ann priestlist");
        assertTrue(out.contains("[Ann] sees \"§dPriest NPCs\" (54 slots)\n"
                + "  0: PLAYER_HEAD \"Joe\"\n  1: VILLAGER_SPAWN_EGG \"Father\"\n  45: "), out);

        assertFalse(run("click Ann 1").contains("teleported"));
        assertTrue(run("perm Ann tp.priestc", "click Ann 1").contains("[Ann] teleported to world 6.0 64.0 6.0"));
        // Slot 54 lies past the 54 menu slots, in Ann's own inventory, where the given paper must
        // not act as a menu item.
        assertFalse(run("give Ann PAPER", "click Ann 54").contains("teleported"));
    }

    @Test
    void menuClicksAreCancelledAndEmptySlotsDoNothing() {
        run("join Ann", "cmd Ann marrymenu");
        // The event is fired directly on slot 14 of the open main menu to check that the click
        // gets cancelled.
        InventoryClickEvent click = new InventoryClickEvent(player("Ann").getOpenInventory(), 14);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());

        run("npc Father villager 0 64 0", "cmd Ann priestlist");
        makePriest(0);
        assertEquals("", run("click Ann 5"));
        run("click Ann 49", "click Ann 10");
        assertEquals("", run("click Ann 3"));
    }

    @Test
    void returnSlotsLeadBack() {
        run("join Ann", "perm Ann *", "join Bob");
        marry("Ann", "Bob", Bukkit.getConsoleSender());
        run("cmd Ann marrymenu");
        // The back slots checked are 49 on the online priests list, 26 on the church dashboard, 35
        // on the couple view, and 49 on the couples list and on the priest NPC list.
        assertTrue(run("click Ann 10", "click Ann 49").contains(MAIN_MENU));
        assertTrue(run("click Ann 16", "click Ann 26").contains(MAIN_MENU));
        assertTrue(run("click Ann 14", "click Ann 0", "click Ann 35").contains("[Ann] sees \"§dCouples\""));
        assertTrue(run("click Ann 49").contains(MAIN_MENU));
        assertTrue(run("cmd Ann priestlist", "click Ann 49").contains(MAIN_MENU));
    }
}
