package fr.zalvenix.marriagemastergui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.IntStream;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriageMasterPlugin;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubserver.StubServer;

/** Starts the stand-in server with the plug-in, loaded from its plugin.yml as the console does. */
abstract class ConsoleTest {
    @TempDir
    File dir;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    StubServer server;
    String started;

    @BeforeEach
    void start() throws Exception {
        console.reset();
        server = new StubServer(dir, new PrintStream(console, true, StandardCharsets.UTF_8));
        server.load(new File("target/classes"));
        started = console.toString(StandardCharsets.UTF_8);
    }

    /** Runs the console lines and gives what they printed. */
    String run(String... lines) {
        console.reset();
        for (String line : lines) {
            server.run(line);
        }
        return console.toString(StandardCharsets.UTF_8);
    }

    /** "join P0 X Y Z" .. for count players P0, P1 .. in a row along x from 0. */
    static String[] joins(int count) {
        return IntStream.range(0, count).mapToObj(i -> "join P" + i + " " + i + " 64 0").toArray(String[]::new);
    }

    static Player player(String name) {
        return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
    }

    /** Marries two online players in MarriageMaster, as its own command would. */
    static void marry(String partner1, String partner2, CommandSender priest) {
        MarriageMasterPlugin mm = (MarriageMasterPlugin) Bukkit.getPluginManager().getPlugin("MarriageMaster");
        mm.getMarriageManager().marry(mm.getPlayerData(player(partner1)), mm.getPlayerData(player(partner2)), priest);
    }

    static void makePriest(int npc) {
        CitizensAPI.getNPCRegistry().getById(npc).addTrait(CitizensAPI.getTraitFactory().getTraitClass("TraitPriest"));
    }
}
