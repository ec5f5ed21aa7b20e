// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String[] permissions;

	public Player(String... permissions) {
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}
}
