// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String... permissions) {
		super(permissions);
	}

	/**
	 * Prints to standard output rather than the player's chat.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
