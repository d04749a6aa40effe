// Stand-in for the Bukkit API's recipe.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
