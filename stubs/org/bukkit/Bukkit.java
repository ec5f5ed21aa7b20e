// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private final Map<List<Material>, ShapelessRecipe> recipes = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;

	public static Bukkit getServer() {
		return server;
	}

	public static <T> T yaml(String resource) {
		return new Yaml().load(Bukkit.class.getResourceAsStream("/" + resource));
	}

	public static void start() throws Exception {
		server = new Bukkit();
		server.plugin = (JavaPlugin) Class.forName(Bukkit.<Map<String, String>>yaml("plugin.yml").get("main")).newInstance();
		server.plugin.onEnable();
	}

	public void addRecipe(ShapelessRecipe recipe) {
		recipes.put(recipe.getIngredients(), recipe);
	}

	/**
	 * Returns the server itself as its plugin manager, whereas Bukkit returns a separate
	 * PluginManager.
	 */
	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void dispatch(CommandSender sender, String... words) {
		String name = words[0].replaceFirst("^/", "");
		plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, 1, words.length));
	}

	public ItemStack craft(String... names) throws Exception {
		List<Material> grid = new ArrayList<>();
		for(String name : names) grid.add(Material.valueOf(name.toUpperCase()));
		Collections.sort(grid);
		ShapelessRecipe recipe = recipes.get(grid);
		if(recipe == null) return null;
		CraftItemEvent event = new CraftItemEvent(recipe);
		// Calls every @EventHandler method with this event whatever its parameter type; Bukkit
		// only calls handlers declared for the event's type.
		for(Listener listener : listeners) for(java.lang.reflect.Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		}
		return event.getResult();
	}

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if(words[0].equals("craft")) {
				ItemStack result = server.craft(Arrays.copyOfRange(words, 1, words.length));
				System.out.println(result == null ? "No recipe matches" : result.getType());
			} else {
				server.dispatch(new Player(args), words);
			}
		}
	}
}
