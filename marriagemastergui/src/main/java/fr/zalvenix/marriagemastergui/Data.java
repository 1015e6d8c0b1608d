/*
 * Holds data.yml from the plug-in's data folder as static state shared by every caller. setup must
 * run before get or save: it makes sure the file exists, then loads it. get returns that loaded
 * configuration, and save writes it back to the same file.
 */
package fr.zalvenix.marriagemastergui;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's data file (data.yml in its data folder), which keeps the church location.
 */
public class Data {

	private static File file;
	private static FileConfiguration data;

	public static void setup() {
		file = new File(Main.instance.getDataFolder(), "data.yml");
		try {
			// createNewFile leaves an existing file untouched, so saved data survives restarts. An
			// I/O failure is only printed, and loading still goes ahead.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		data = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration get() {
		return data;
	}

	public static void save() {
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
