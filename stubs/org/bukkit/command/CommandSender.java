// Bukkit API stand-in.
package org.bukkit.command;

public abstract class CommandSender {
	private final String[] permissions;

	public CommandSender(String... permissions) {
		this.permissions = permissions;
	}

	public abstract void sendMessage(String message);

	/**
	 * Exact list lookup, unlike Bukkit's permission defaults and operators.
	 */
	public boolean hasPermission(String permission) {
		return java.util.Arrays.asList(permissions).contains(permission);
	}
}
