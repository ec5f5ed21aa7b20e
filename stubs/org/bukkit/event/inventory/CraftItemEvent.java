// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.*;

public class CraftItemEvent {
	private final ShapelessRecipe recipe;
	private ItemStack result;

	public CraftItemEvent(ShapelessRecipe recipe) {
		this.recipe = recipe;
		result = recipe.getResult();
	}

	public ShapelessRecipe getRecipe() {
		return recipe;
	}

	/**
	 * Returns the event, not Bukkit's CraftingInventory; contains checks only recipe ingredients.
	 */
	public CraftItemEvent getInventory() {
		return this;
	}

	public boolean contains(Material material) {
		return recipe.getIngredients().contains(material);
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
