package fr.zalvenix.marriagemastergui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest extends ConsoleTest {

    @Test
    void marrymenuOpensTheMainMenu() {
        String out = run("join Ann", "cmd Ann marrymenu");

        assertTrue(out.contains("[Ann] sees \"§dMarriage menu\" (27 slots)\n"
                + "  0: WHITE_STAINED_GLASS_PANE \" \"\n"), out);
        assertTrue(out.contains("  10: TOTEM_OF_UNDYING \"§dOnline priests\"\n"
                + "  11: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  12: GLISTERING_MELON_SLICE \"§dPriest NPCs\"\n"
                + "  13: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  14: ENCHANTED_GOLDEN_APPLE \"§dCouples\"\n"
                + "  15: WHITE_STAINED_GLASS_PANE \" \"\n"
                + "  16: END_CRYSTAL \"§dChurch\"\n"), out);
        assertTrue(out.contains("  26: WHITE_STAINED_GLASS_PANE \" \"\n"), out);
    }
}
