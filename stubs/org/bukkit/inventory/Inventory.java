// Stand-in for the Bukkit API's inventory: its slots, empty ones as null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {
	private final ItemStack[] slots;

	public Inventory(ItemStack... slots) {
		this.slots = slots;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(slots).iterator();
	}
}
