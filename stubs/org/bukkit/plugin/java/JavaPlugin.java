// Bukkit API stand-in: also the config and its sections.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final File file = new File("plugins/" + Bukkit.<Map<?, ?>>yaml("plugin.yml").get("name"), "config.yml");
	private Map<String, Object> values;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public JavaPlugin getConfig() {
		if(values == null) {
			values = new LinkedHashMap<>();
			try(Reader in = new FileReader(file)) {
				values = new Yaml().load(in);
			} catch(IOException e) {
			}
		}
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	/**
	 * Copies defaults at once and ignores the argument; Bukkit only sets an option.
	 */
	public void copyDefaults(boolean copy) {
		Bukkit.<Map<String, Object>>yaml("config.yml").forEach(values::putIfAbsent);
	}

	public JavaPlugin getConfigurationSection(String path) {
		JavaPlugin section = new JavaPlugin();
		section.values = (Map<String, Object>) values.get(path);
		return section.values == null ? null : section;
	}

	public Map<String, Object> getValues(boolean deep) {
		return values;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)) {
			new Yaml().dump(getConfig().values, out);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
