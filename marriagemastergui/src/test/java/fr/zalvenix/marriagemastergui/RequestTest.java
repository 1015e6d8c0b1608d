/*
 * Covers the requests a priest starts: a church trip sent by a priest player to the two players
 * near him, and a marriage or divorce asked for when a player right-clicks a priest NPC. Each
 * request asks both partners, goes ahead only when both accept, ends on any refusal and is
 * cancelled after 300 ticks, counted with the console's wait line. Further tests check that
 * requests made at the same time keep their own answers, that editor mode turns NPCs into priests,
 * and that a quitting priest is recorded.
 */
package fr.zalvenix.marriagemastergui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriageMasterPlugin;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class RequestTest extends ConsoleTest {

    /** A priest with a church at 20 64 20 and a couple beside him. */
    String churchRequest() {
        // The church is saved at 20 64 20 before Pri moves to the origin. Ann is then about 1.41
        // blocks from him, and Bob about 3.61, the square root of 9 plus 4.
        run("join Pri 20 64 20", "perm Pri marry.priest", "perm Pri marry.church", "cmd Pri marrysetchurch",
                "move Pri 0 64 0", "join Ann 1 64 1", "join Bob 3 64 -2");
        return run("cmd Pri marrytpchurch");
    }

    /** A priest NPC (id 0) with Ann and Bob beside it. */
    void priestNpc() {
        run("npc Father villager 0 64 0", "join Ann 2 64 0", "join Bob 0 64 3");
        makePriest(0);
    }

    /**
     * Counts MarriageMaster's marriages, to see whether a wedding or a divorce went through.
     */
    int marriages() {
        return ((MarriageMasterPlugin) Bukkit.getPluginManager().getPlugin("MarriageMaster")).getMarriages().size();
    }

    @Test
    void churchRequestTakesTheCoupleAndThePriestToTheChurch() {
        String out = churchRequest();
        for (String name : Arrays.asList("Ann", "Bob")) {
            assertTrue(out.contains("[" + name + "] §dThe priest asks you to come to the church.\n"
                    + "[" + name + "] §a[Accept] [click: /marrytpyes]\n[" + name + "] §c[Decline] [click: /marrytpno]"), out);
        }
        assertTrue(run("cmd Ann marrytpyes").contains("[Ann] §aYou accepted to go to the church."));

        out = run("cmd Bob marrytpyes");
        assertTrue(out.contains("[Ann] §dWelcome to the church!\n[Bob] §dWelcome to the church!\n"
                + "[Pri] §dYou are at the church with the couple.\n[Ann] teleported to world 20.0 64.0 20.0\n"
                + "[Bob] teleported to world 20.0 64.0 20.0\n[Pri] teleported to world 20.0 64.0 20.0"), out);
    }

    @Test
    void churchRequestNeedsTwoPlayersNearAndASavedChurch() {
        run("join Pri 0 64 0", "perm Pri marry.priest", "join Ann 1 64 1", "join Bob 1 64 1");
        // Pri has no church saved yet, so the request prints nothing; after that, Bob six blocks
        // away is out of reach.
        assertEquals("", run("cmd Pri marrytpchurch"));
        run("perm Pri marry.church", "cmd Pri marrysetchurch", "move Bob 6 64 0");
        assertEquals("", run("cmd Pri marrytpchurch"));
        // At 1 67 0 Bob is only about 3.16 blocks away, closer than the 3.61 in churchRequest, yet
        // he is still left out. The check therefore does not go by straight-line distance alone,
        // and the height difference of 3 keeps him out.
        run("move Bob 1 67 0");
        assertEquals("", run("cmd Pri marrytpchurch"));
    }

    @Test
    void oneRefusalOutweighsAnAcceptanceAndNobodyMoves() {
        churchRequest();
        run("cmd Ann marrytpyes");
        String out = run("cmd Bob marrytpno");
        assertTrue(out.contains("[Bob] §cYou refused to go to the church.\n"
                + "[Ann] §cThe trip to the church was refused.\n[Bob] §cThe trip to the church was refused.\n"
                + "[Pri] §cThe couple refused to come to the church."), out);
        assertFalse(out.contains("teleported"), out);
        // A later yes and the full timeout both print nothing, because the refused request is gone
        // along with its timer.
        assertEquals("", run("cmd Bob marrytpyes", "wait 300"));
    }

    @Test
    void aReplyFromOutsideTheRequestChangesNothing() {
        churchRequest();
        run("join Cy 50 64 50", "cmd Ann marrytpyes");
        // Cy is in no request and Pri only asked, so their answers print nothing and leave Ann's
        // acceptance in place.
        assertEquals("", run("cmd Cy marrytpyes", "cmd Cy marrytpno", "cmd Pri marrytpno"));
        assertTrue(run("cmd Bob marrytpyes").contains("[Pri] teleported"));
    }

    @Test
    void twoChurchRequestsAtOnceKeepTheirOwnCouples() {
        churchRequest();
        // Ned asks Cy and Dee at 100 64 100 while Pri's request is still open, and each couple's
        // answers complete only their own priest's trip.
        run("join Ned 100 64 100", "perm Ned marry.priest", "join Cy 101 64 100", "join Dee 100 64 101", "cmd Ned marrytpchurch");
        String out = run("cmd Ann marrytpyes", "cmd Bob marrytpyes");
        assertTrue(out.contains("[Pri] teleported"), out);
        assertFalse(out.contains("[Ned] teleported"), out);
        assertTrue(run("cmd Cy marrytpyes", "cmd Dee marrytpyes").contains("[Ned] teleported"));
    }

    @Test
    void churchRequestTimesOutAfter300Ticks() {
        churchRequest();
        // The cancel message must not come within 298 waited ticks and must come with the next
        // one.
        assertEquals("", run("wait 298"));
        String out = run("wait 1");
        assertTrue(out.contains("[Ann] §cNo answer in time: the request is cancelled.\n"
                + "[Bob] §cNo answer in time: the request is cancelled.\n[Pri] §cThe couple did not answer in time."), out);
        assertEquals("", run("cmd Ann marrytpyes", "cmd Bob marrytpyes", "wait 2"));
    }

    @Test
    void priestNpcMarriesTheTwoPlayersNearItWhenBothAccept() {
        priestNpc();
        // Right-clicking NPC 0 asks both players beside it, the other player first.
        String out = run("rightclick Ann 0");
        assertTrue(out.contains("[Bob] §dDo you want to marry Ann?\n[Bob] §a[Accept] [click: /marryyes]\n"
                + "[Bob] §c[Decline] [click: /marryno]\n[Ann] §dDo you want to marry Bob?\n"), out);

        run("cmd Ann marryyes", "cmd Bob marryyes");
        assertEquals(1, marriages());
        out = run("cmd Ann marrymenu", "click Ann 14", "click Ann 0");
        assertTrue(out.contains("  0: SWEET_BERRIES \"Ann ❤ Bob\""), out);
        // A wedding made through an NPC priest is recorded with no priest, like one made by the
        // console.
        assertTrue(out.contains("  20: COMMAND_BLOCK \"§dPriest\" [§7Console]"), out);
    }

    @Test
    void priestNpcRequestsAtOnceOrAgainKeepTheirOwnAnswers() {
        priestNpc();
        // Abbot, NPC 1, stands at 100 64 0, with Cy one block and Dee two blocks from it.
        run("npc Abbot villager 100 64 0", "join Cy 101 64 0", "join Dee 100 64 2");
        makePriest(1);
        run("rightclick Ann 0", "rightclick Cy 1", "cmd Ann marryyes", "cmd Bob marryyes");
        assertEquals(1, marriages());

        // Cy asks again after 150 ticks. Their answers still count 300 ticks after the first
        // request, so they belong to the second one.
        run("rightclick Cy 1", "wait 150", "rightclick Cy 1", "wait 150");
        run("cmd Cy marryyes", "cmd Dee marryyes");
        assertEquals(2, marriages());
    }

    @Test
    void priestNpcMarriageIsRefusedOrTimesOut() {
        priestNpc();
        run("rightclick Ann 0", "cmd Ann marryyes");
        String out = run("cmd Bob marryno");
        assertTrue(out.contains("[Ann] §cThe marriage was refused.\n[Bob] §cThe marriage was refused."), out);

        run("rightclick Bob 0");
        out = run("wait 300");
        assertTrue(out.contains("[Ann] §cNo answer in time: the request is cancelled.\n"
                + "[Bob] §cNo answer in time: the request is cancelled."), out);
        assertEquals(0, marriages());

        // Bob, moved about 12.7 blocks away, leaves Ann alone, so no request starts and no timeout
        // follows.
        run("move Bob 9 64 9");
        assertEquals("", run("rightclick Ann 0", "wait 301"));
    }

    @Test
    void priestNpcDivorcesAMarriedCoupleWhenBothAccept() {
        priestNpc();
        marry("Ann", "Bob", Bukkit.getConsoleSender());
        // Bob is far from the NPC yet is still asked, so a divorce reaches the married partner
        // even when he is far away.
        run("move Bob 50 64 50");
        String out = run("rightclick Ann 0");
        for (String name : Arrays.asList("Ann", "Bob")) {
            assertTrue(out.contains("[" + name + "] §dDo you want to divorce?\n[" + name + "] §a[Accept] [click: /marrydivyes]\n"
                    + "[" + name + "] §c[Decline] [click: /marrydivno]"), out);
        }

        run("cmd Ann marrydivyes", "cmd Bob marrydivyes");
        assertEquals(0, marriages());
        assertFalse(run("cmd Ann marrymenu", "click Ann 14").contains("❤"));
    }

    @Test
    void twoDivorceRequestsAtOnceKeepTheirOwnAnswers() {
        priestNpc();
        // Cy stands by the NPC and Dee is far off. Both couples right-click the same NPC, and only
        // Ann's and Bob's marriage ends.
        run("join Cy 1 64 1", "join Dee 50 64 50");
        marry("Ann", "Bob", Bukkit.getConsoleSender());
        marry("Cy", "Dee", Bukkit.getConsoleSender());
        run("rightclick Ann 0", "rightclick Cy 0", "cmd Ann marrydivyes", "cmd Bob marrydivyes");
        assertEquals(1, marriages());
        assertTrue(run("cmd Ann marrymenu", "click Ann 14").contains("Cy ❤ Dee"));
    }

    @Test
    void priestNpcDivorceIsRefusedOrTimesOut() {
        priestNpc();
        marry("Ann", "Bob", Bukkit.getConsoleSender());
        run("rightclick Ann 0");
        assertTrue(run("cmd Bob marrydivno").contains("[Bob] §cYou refused the divorce.\n"
                + "[Ann] §cThe divorce was refused.\n[Bob] §cThe divorce was refused."));

        run("rightclick Bob 0");
        assertTrue(run("wait 300").contains("[Ann] §cNo answer in time: the divorce is cancelled.\n"
                + "[Bob] §cNo answer in time: the divorce is cancelled."));
        assertEquals(1, marriages());
    }

    @Test
    void editorModeMakesPriestsUntilExiteditorOrQuit() {
        // In the main menu, slot 16 only opens the church dashboard, so the right-click after it
        // does nothing; the second click on 16 enters editor mode.
        run("npc Father villager 0 64 0", "npc Joe zombie 0 64 0", "join Pri 9 64 9", "perm Pri marry.priest", "cmd Pri marrymenu", "click Pri 16");
        assertEquals("", run("rightclick Pri 0"));
        run("click Pri 16");

        assertTrue(run("rightclick Pri 0").contains("[Pri] Father §ais now a priest."));
        run("chat Pri exiteditor");
        assertEquals("", run("rightclick Pri 1"));

        // Quitting ends editor mode too, so after rejoining, Pri's right-click on Joe does nothing
        // and Joe never shows in the priest list.
        run("cmd Pri marrymenu", "click Pri 16", "click Pri 16", "quit Pri", "join Pri 9 64 9");
        assertEquals("", run("rightclick Pri 1"));
        assertFalse(run("cmd Pri priestlist").contains("Joe"));
    }

    @Test
    void aPriestWhoQuitsIsRecordedOffline() throws Exception {
        run("join Pri", "perm Pri marry.priest", "join Ann");
        // The UUID is taken before quitting because player() searches only online players.
        List<?> priest = Arrays.asList(player("Pri").getUniqueId());
        run("quit Pri", "quit Ann");
        // Reads the plug-in class's public static offline field by reflection. It must list only
        // Pri, since Ann is not a priest.
        assertEquals(priest, server.getPlugin("MarriageMasterGUI").getClass().getField("offline").get(null));
    }
}
