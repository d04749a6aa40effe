// Stand-in for the Bukkit API's crafting inventory: the grid and its result slot.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory {
	private ItemStack result;

	public CraftingInventory(ItemStack... matrix) {
		super(matrix);
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
