/*
 * Starts the plugin and routes server events to the marriage features. onEnable registers this
 * class as a listener, binds each command name to its executor, finds Marriage Master, and loads
 * language.yml into Language. It also loads the saved church location into coo and registers the
 * priest NPC trait with Citizens. Right-clicking a priest NPC starts a priest request or a divorce
 * request, depending on whether the clicker is married. Players in the editor list turn any NPC
 * they click into a priest. Clicks inside GUI-held inventories are cancelled and forwarded to the
 * GUI.
 */
package fr.zalvenix.marriagemastergui;

import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriageMasterPlugin;
import at.pcgamingfreaks.MarriageMaster.Bukkit.API.MarriagePlayer;

import fr.zalvenix.marriagemastergui.commands.MarryDivNoCommand;
import fr.zalvenix.marriagemastergui.commands.MarryDivYesCommand;
import fr.zalvenix.marriagemastergui.commands.MarryMenuCommand;
import fr.zalvenix.marriagemastergui.commands.MarryNoCommand;
import fr.zalvenix.marriagemastergui.commands.MarryTpChurchCommand;
import fr.zalvenix.marriagemastergui.commands.MarryTpNoCommand;
import fr.zalvenix.marriagemastergui.commands.MarryTpYesCommand;
import fr.zalvenix.marriagemastergui.commands.MarryYesCommand;
import fr.zalvenix.marriagemastergui.commands.PriestListCommand;
import fr.zalvenix.marriagemastergui.commands.SetChurchCommand;
import fr.zalvenix.marriagemastergui.gui.GUI;
import fr.zalvenix.marriagemastergui.traits.TraitPriest;
import fr.zalvenix.marriagemastergui.utils.ConsoleColor;
import fr.zalvenix.marriagemastergui.utils.XMaterial;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.TraitInfo;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Null when no plugin named MarriageMaster is loaded or it is not the API type; see
	 * getMarriageMaster.
	 */
	public static MarriageMasterPlugin mm;
	/**
	 * Set in onEnable; DivorceRequest uses it as the plugin that owns its timer task.
	 */
	public static JavaPlugin instance;
	public static ItemStack blank = new ItemStack(XMaterial.WHITE_STAINED_GLASS_PANE.parseItem());
	static {
		// A display name of a single space makes the pane show no visible name when hovered.
		ItemMeta meta = blank.getItemMeta();
		meta.setDisplayName(" ");
		blank.setItemMeta(meta);
	}

	public static ItemStack itemreturn;

	/**
	 * The only key used here is Church Location, filled from the data file on enable.
	 */
	public static HashMap<String, Location> coo = new HashMap<>();

	/**
	 * Players in priest editor mode; it is a synchronized list because playerexit runs from the
	 * chat event, which can fire off the main server thread.
	 */
	public static List<Player> editor = Collections.synchronizedList(new ArrayList<>());

	/**
	 * Priest UUIDs appended on every quit with no duplicate check, so a priest who quits twice
	 * appears twice.
	 */
	public static List<UUID> offline = new ArrayList<>();

	@Override
	public void onEnable() {
		Logger log = getLogger();
		log.info(ConsoleColor.PURPLE + "MarriageMasterGUI is enabled with Marriage Master :)" + ConsoleColor.RESET);

		// Falls back to red dye when parseItem gives null for the barrier material.
		itemreturn = XMaterial.BARRIER.parseItem();
		if (itemreturn == null) {
			itemreturn = XMaterial.RED_DYE.parseItem();
		}

		getServer().getPluginManager().registerEvents(this, this);

		getCommand("marrymenu").setExecutor(new MarryMenuCommand());
		getCommand("marrysetchurch").setExecutor(new SetChurchCommand());
		getCommand("marrytpchurch").setExecutor(new MarryTpChurchCommand());
		getCommand("marrytpyes").setExecutor(new MarryTpYesCommand());
		getCommand("marrytpno").setExecutor(new MarryTpNoCommand());
		getCommand("marryyes").setExecutor(new MarryYesCommand());
		getCommand("marryno").setExecutor(new MarryNoCommand());
		getCommand("marrydivyes").setExecutor(new MarryDivYesCommand());
		getCommand("marrydivno").setExecutor(new MarryDivNoCommand());
		getCommand("priestlist").setExecutor(new PriestListCommand());


		mm = getMarriageMaster();
		instance = this;
		instance.getDataFolder().mkdir();
		
		File file = new File(instance.getDataFolder(), "language.yml");
		// Copies the bundled language.yml only when none exists, so edits to an existing file are
		// kept.
		if(!file.exists()) {
			saveResource("language.yml", false);
		}
		FileConfiguration lang = YamlConfiguration.loadConfiguration(file);
		// The bundled copy becomes the defaults, so keys missing from an older user file still
		// resolve.
		lang.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("language.yml"), StandardCharsets.UTF_8)));
		Language.loadStrings(lang);
		
		Data.setup();
		Data.get().options().copyDefaults();

		// Rebuilds the location from the section's values only if the data file has that section;
		// otherwise coo stays empty.
		if (Data.get().getConfigurationSection("Church Location") != null) {
			coo.put("Church Location", Location
					.deserialize(Data.get().getConfigurationSection("Church Location").getValues(false)));
		}
		
		// Registered under the name TraitPriest; onDisable deregisters it under the same name.
		CitizensAPI.getTraitFactory().registerTrait(TraitInfo.create(TraitPriest.class).withName("TraitPriest"));
	}

	@Override
	public void onDisable() {
		//Disable Trait Citizens
		CitizensAPI.getTraitFactory().deregisterTrait(TraitInfo.create(TraitPriest.class).withName("TraitPriest"));
	}

	public MarriageMasterPlugin getMarriageMaster() {
		Plugin bukkitPlugin = Bukkit.getPluginManager().getPlugin("MarriageMaster");
		if (!(bukkitPlugin instanceof MarriageMasterPlugin)) {
			return null;
		}
		return (MarriageMasterPlugin) bukkitPlugin;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// Only priests are recorded; any exception from the lookup is caught and reported to
		// standard error as a missing-library message.
		try {
			MarriagePlayer marriageplayer = mm.getPlayerData(e.getPlayer());
			if (marriageplayer.isPriest()) {
				offline.add(e.getPlayer().getUniqueId());
			}
		} catch (Exception e1) {
			System.err.println("Please install PCGF PluginLib (https://github.com/GeorgH93/PCGF_PluginLib)");
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		InventoryHolder h = e.getInventory().getHolder();
		// Empty slots and air return before the holder check, so clicks on them are never
		// cancelled, even inside a GUI.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
			return;
		}

		if (h != null && h instanceof GUI) {
			// Cancelling keeps the item in place; the raw slot lets the GUI tell its own slots
			// from the player inventory below them.
			e.setCancelled(true);
			GUI gui = (GUI) h;
			gui.click((Player) e.getWhoClicked(), e.getRawSlot(), e.getCurrentItem());
			return;
		}
	}

	/**
	 * Slots 45 and 53 are the bottom-left and bottom-right corners of a six-row, 54-slot
	 * inventory. Page 1 gets only the next-page paper; page 2 gets both, each with the lore
	 * Current Page: 2.
	 */
	public static void itemPage(Inventory inv, int page) {
		if (page > 1) {
			createItem(inv, 45, XMaterial.PAPER.parseItem(), "Last Page", "Current Page: " + page);
		}
		createItem(inv, 53, XMaterial.PAPER.parseItem(), "Next Page", "Current Page: " + page);
	}

	/**
	 * Copies mat so the caller's stack is unchanged, sets the name and lore, hides every item
	 * flag, and places the item at slot, replacing whatever was there.
	 */
	public static ItemStack createItem(Inventory inv, int slot, ItemStack mat, String name, String... lore) {
		ItemStack is = new ItemStack(mat);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		im.addItemFlags(ItemFlag.values());
		is.setItemMeta(im);
		inv.setItem(slot, is);
		return is;
	}

	/**
	 * Same as createItem, but addItem puts the item in the first slot that can take it; in a full
	 * inventory nothing is added, yet the item is still returned.
	 */
	public static ItemStack addItem(Inventory inv, ItemStack mat, String name, String... lore) {
		ItemStack is = new ItemStack(mat);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		im.addItemFlags(ItemFlag.values());
		is.setItemMeta(im);
		inv.addItem(is);
		return is;
	}

	@EventHandler
	public void click(NPCRightClickEvent e) {
		NPC n = e.getNPC();
		Player p = e.getClicker();
		// Married clickers get a divorce request for their own marriage; unmarried ones start a
		// PriestRequest on this NPC.
		if (n.hasTrait(TraitPriest.class)) {
			if(!mm.getPlayerData(p).isMarried()) {
				new PriestRequest(n);
			}else {
				new DivorceRequest(mm.getPlayerData(p).getMarriageData());
			}
		}

		// Checked apart from the priest test, so an editor who clicks an NPC that is already a
		// priest also triggers the request above.
		if (editor.contains(p)) {
			n.addTrait(TraitPriest.class);
			p.sendMessage(n.getName() + " " + Language.getTrad(Language.OP_NEW_PRIEST_MESSAGE));
		}
	}

	@EventHandler
	public void playerleave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (editor.contains(p)) {
			editor.remove(p);
		}
	}

	@EventHandler
	public void playerexit(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (editor.contains(p)) {
			// Typing exiteditor in any letter case leaves editor mode; the message still reaches
			// chat because the event is not cancelled.
			if (e.getMessage().equalsIgnoreCase("exiteditor")) {
				editor.remove(p);
			}
		}
	}
}
