// Stand-in for the Bukkit API's furnace smelting event; it hands out the held result itself, not a copy.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent extends Event {
	private final ItemStack result;

	public FurnaceSmeltEvent(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}
}
