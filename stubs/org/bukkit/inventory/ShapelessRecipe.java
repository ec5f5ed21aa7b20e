// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class ShapelessRecipe {
	private final ItemStack result;
	private final List<Material> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(ingredient);
		// Kept sorted for grid lookup; Bukkit keeps insertion order.
		Collections.sort(ingredients);
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	public List<Material> getIngredients() {
		return ingredients;
	}
}
