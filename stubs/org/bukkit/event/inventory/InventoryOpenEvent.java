// Stand-in for the Bukkit API's inventory open event; it hands out the held inventory itself, not a copy.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends Event {
	private final Inventory inventory;

	public InventoryOpenEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
