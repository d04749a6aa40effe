// Stand-in for the Bukkit API's brewing event; it hands out the held contents itself, not a copy.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class BrewEvent extends Event {
	private final Inventory contents;

	public BrewEvent(Inventory contents) {
		this.contents = contents;
	}

	public Inventory getContents() {
		return contents;
	}
}
