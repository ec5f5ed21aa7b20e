/*
 * Runs the plugin on the stub server. One test seeds a saved config, expects startup to save the
 * bundled defaults with the seeded section kept, then expects repeated crafts of three grids to
 * yield exactly the item keys of the matching sections, while an unrelated recipe stays normal.
 * The other expects /rc to send five messages with rc.use and one without.
 */
package me.dorravio.random;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class CasesTest {
	@Test
	public void eachCaseDrawsFromItsOwnSavedSection() throws Exception {
		File saved = new File("plugins/RandomCases/config.yml");
		saved.getParentFile().mkdirs();
		Files.write(saved.toPath(), "Mundane-Case:\n  diamond: 50\n".getBytes());
		Map<String, Map<String, ?>> config = Bukkit.yaml("config.yml");
		config.put("Mundane-Case", Collections.singletonMap("diamond", 50));
		Bukkit.start();
		assertEquals(config, new Yaml().load(new FileReader(saved)));
		saved.delete();
		// Section order in the bundled file must match the grid order below.
		Iterator<Map<String, ?>> sections = config.values().iterator();
		for(String[] grid : new String[][] {{"tripwire_hook", "chest"}, {"tripwire_hook", "ender_chest"}, {"redstone_torch_on", "tnt"}}) {
			Set<String> items = new HashSet<>();
			// Many draws so each listed item shows up at least once.
			for(int i = 0; i < 400; i++) {
				items.add(Bukkit.getServer().craft(grid).getType().name().toLowerCase());
			}
			assertEquals(sections.next().keySet(), items);
		}
		Bukkit.getServer().addRecipe(new ShapelessRecipe(new ItemStack(Material.DIAMOND_BLOCK)).addIngredient(Material.DIAMOND));
		assertEquals(Material.DIAMOND_BLOCK, Bukkit.getServer().craft("diamond").getType());
	}

	@Test
	public void rcHelpNeedsThePermission() throws Exception {
		Bukkit.start();
		assertEquals(5, messages("rc.use"));
		assertEquals(1, messages());
	}

	private int messages(String... permissions) {
		int[] messages = {0};
		Bukkit.getServer().dispatch(new CommandSender(permissions) {
			public void sendMessage(String message) {
				messages[0]++;
			}
		}, "/rc");
		return messages[0];
	}
}
