package me.dorravio.random;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class CasesTest {
	private final File saved = new File("plugins/RandomCases/config.yml");

	@Test
	public void eachCaseDrawsFromItsOwnSavedSection() throws Exception {
		saved.delete();
		assertDraws(Bukkit.yaml("config.yml"));
	}

	@Test
	public void missingSectionsComeFromTheDefaults() throws Exception {
		saved.getParentFile().mkdirs();
		Files.write(saved.toPath(), "Mundane-Case:\n  diamond: 100\n".getBytes());
		Map<String, Map<String, ?>> config = Bukkit.yaml("config.yml");
		config.put("Mundane-Case", Collections.singletonMap("diamond", 100));
		assertDraws(config);
		saved.delete();
	}

	private void assertDraws(Map<String, Map<String, ?>> config) throws Exception {
		Bukkit.start();
		assertEquals(config, new Yaml().load(new FileReader(saved)));
		String[][] grids = {{"tripwire_hook", "chest"}, {"tripwire_hook", "ender_chest"}, {"redstone_torch_on", "tnt"}};
		Iterator<Map<String, ?>> sections = config.values().iterator();
		for(String[] grid : grids) {
			Set<String> items = new HashSet<>();
			for(int i = 0; i < 400; i++) {
				Collections.reverse(Arrays.asList(grid));
				items.add(Bukkit.getServer().craft(grid).getType().name().toLowerCase());
			}
			assertEquals(sections.next().keySet(), items);
		}
	}

	@Test
	public void rcHelpNeedsThePermission() throws Exception {
		Bukkit.start();
		assertEquals(5, messages("rc.use"));
		assertEquals(1, messages());
	}

	private int messages(String... permissions) {
		int[] messages = {0};
		Bukkit.getServer().dispatch(new Player(permissions) {
			public void sendMessage(String message) {
				messages[0]++;
			}
		}, "/rc");
		return messages[0];
	}
}
