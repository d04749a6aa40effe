// Stand-in for the Bukkit API's inventory click event; it hands out the held currentItem itself, not a copy.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final ItemStack currentItem;

	public InventoryClickEvent(ItemStack currentItem) {
		this.currentItem = currentItem;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
