package me.dorravio.random;

import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Cases extends JavaPlugin implements Listener {
	
	private Random r;
	private Material[] items;
	private Material[] enderItems = new Material[100];
	private Material[] tntItems = new Material[100];
	
	public void onEnable() {
		// The recipe results are only markers: onItemCraft matches on these result types and
		// replaces what the player receives.
		Bukkit.getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.DIRT)).addIngredient(Material.TRIPWIRE_HOOK).addIngredient(Material.CHEST));
		Bukkit.getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.DIAMOND_BLOCK)).addIngredient(Material.TRIPWIRE_HOOK).addIngredient(Material.ENDER_CHEST));
		Bukkit.getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.FIREBALL)).addIngredient(Material.REDSTONE_TORCH_ON).addIngredient(Material.TNT));
		// Copying the defaults into the saved file means the case sections can be read below;
		// getConfigurationSection returns null for a missing section.
		getConfig().options().copyDefaults(true);
		saveConfig();
		r = new Random();
		// The pool has a fixed 100 slots. If the config weights add up to more than 100, filling
		// it throws ArrayIndexOutOfBoundsException; slots left unfilled are cut off after.
		items = new Material[100];
		int index = 0;
		for(Map.Entry<String, Object> entry : getConfig().getConfigurationSection("Mundane-Case").getValues(false).entrySet()) {
			// Each weight is parsed from its text, so a value that is not an integer throws
			// NumberFormatException. Each key must equal a Material name once uppercased, or
			// valueOf throws IllegalArgumentException.
			for(int i = 0; i < Integer.valueOf(entry.getValue().toString());i++) {
				items[index++] = Material.valueOf(entry.getKey().toUpperCase());
				// stores all of these items in order from how many was placed in the
				// config. "dirt" with chance of 50 will be duplicated 50 times
				// in a row. So when we use nextInt() we'll get dirt somewhat more often
			}
		}
		items = Arrays.copyOf(items, index);
		int enderIndex = 0;
		for(Map.Entry<String, Object> entry : getConfig().getConfigurationSection("Ender-Case").getValues(false).entrySet()) {
			for(int i = 0; i < Integer.valueOf(entry.getValue().toString());i++) {
				enderItems[enderIndex++] = Material.valueOf(entry.getKey().toUpperCase());
			}
		}
		enderItems = Arrays.copyOf(enderItems, enderIndex);
		int tntIndex = 0;
		for(Map.Entry<String, Object> entry : getConfig().getConfigurationSection("TNT-Case").getValues(false).entrySet()) {
			for(int i = 0; i < Integer.valueOf(entry.getValue().toString());i++) {
				tntItems[tntIndex++] = Material.valueOf(entry.getKey().toUpperCase());
			}
		}
		tntItems = Arrays.copyOf(tntItems, tntIndex);
		// Listening starts only after the pools are built, so a craft never reads an array
		// mid-fill.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("rc")) {
			if(!sender.hasPermission("rc.use")) {sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "RandomCases" + ChatColor.BLUE + "" + ChatColor.ITALIC + " » " + ChatColor.RED + "You may not perform this command, missing insufficient permission.");return true;}
			if(args.length == 0) {
				sender.sendMessage(ChatColor.BLUE + "" + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "----------------" + " " + ChatColor.AQUA + "" + ChatColor.BOLD + " RandomCases " + ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "---------------");
				sender.sendMessage(ChatColor.AQUA + "Step 1" + ChatColor.BLUE + ": " + ChatColor.WHITE + "Grab the chosen block and key");
				sender.sendMessage(ChatColor.AQUA + "Step 2" + ChatColor.BLUE + ": " + ChatColor.WHITE + "Open a crafting bench");
				sender.sendMessage(ChatColor.AQUA + "Step 3" + ChatColor.BLUE + ": " + ChatColor.WHITE + "Place in the Block and key for a chanced reward");
				sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "--------" + " " + ChatColor.AQUA + "" + ChatColor.BOLD + " Developed by" + ChatColor.WHITE + "" + ChatColor.BOLD + " ExampleDev " + ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "---------");
				return true;
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}
	
	@EventHandler
	public void onItemCraft(CraftItemEvent e) {
		if(!e.getInventory().contains(Material.TRIPWIRE_HOOK) && !e.getInventory().contains(Material.REDSTONE_TORCH_ON)) return;
		if(e.getRecipe().getResult().getType() == Material.DIRT) {
			// nextInt picks every slot with equal odds, so an item's chance is its slot count
			// out of the pool's size. For example, weights of 50 and 30 give 50 of 80 slots, a 62.5%
			// chance.
			e.getInventory().setResult(new ItemStack(items[r.nextInt(items.length)]));
		} else if(e.getRecipe().getResult().getType() == Material.DIAMOND_BLOCK) {
			e.getInventory().setResult(new ItemStack(enderItems[r.nextInt(enderItems.length)]));
		} else if(e.getRecipe().getResult().getType() == Material.FIREBALL) {
			e.getInventory().setResult(new ItemStack(tntItems[r.nextInt(tntItems.length)]));
		}
	}

}
