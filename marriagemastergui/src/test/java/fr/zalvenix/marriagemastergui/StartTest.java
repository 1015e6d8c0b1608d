/*
 * Checks start-up and shutdown. Enabling prints a greeting, writes language.yml and data.yml, and
 * registers the TraitPriest trait with Citizens, and stopping deregisters that trait. An edited
 * language.yml is read on the next start, and keys removed from it fall back to their default
 * texts.
 */
package fr.zalvenix.marriagemastergui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.citizensnpcs.api.CitizensAPI;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {

    @Test
    void startEnablesThePlugInAndStopDeregistersItsTrait() {
        assertTrue(started.contains("MarriageMasterGUI is enabled with Marriage Master :)"), started);
        File folder = new File(dir, "plugins/MarriageMasterGUI");
        assertTrue(new File(folder, "language.yml").isFile());
        assertTrue(new File(folder, "data.yml").isFile());
        assertEquals("fr.zalvenix.marriagemastergui.traits.TraitPriest",
                CitizensAPI.getTraitFactory().getTraitClass("TraitPriest").getName());
        assertTrue(run("join Ann", "cmd Ann marrytpchurch").contains("[Ann] §cYou are not a priest."));

        run("stop");
        assertNull(CitizensAPI.getTraitFactory().getTraitClass("TraitPriest"));
    }

    @Test
    void anEditedLanguageFileIsReadAndMissingKeysKeepTheirTexts() throws Exception {
        // The server is stopped before the file is edited, and start() then builds a new server
        // over the same temporary folder.
        run("stop");
        File language = new File(dir, "plugins/MarriageMasterGUI/language.yml");
        // The whole notpermission line is dropped, so the permission message checked below must
        // come from the built-in text.
        Files.writeString(language.toPath(), Files.readString(language.toPath()).replace("You are not a priest.", "Priests only.")
                .replaceAll("  notpermission: .*\n", ""));
        start();

        assertTrue(run("join Ann", "cmd Ann marrytpchurch").contains("[Ann] §cPriests only."));
        assertTrue(run("cmd Ann marrysetchurch").contains("[Ann] §cYou do not have permission."));
    }
}
