// Bukkit API stand-in.
package org.bukkit;

/**
 * Only seven of Bukkit's chat codes.
 */
public enum ChatColor {
	AQUA, BLUE, BOLD, ITALIC, RED, STRIKETHROUGH, WHITE;

	public String toString() {
		return "\u00a7" + "b9locmf".charAt(ordinal());
	}
}
