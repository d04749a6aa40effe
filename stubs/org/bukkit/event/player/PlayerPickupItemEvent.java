// Stand-in for the Bukkit API's pick-up event.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
	private final Item item;

	public PlayerPickupItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
