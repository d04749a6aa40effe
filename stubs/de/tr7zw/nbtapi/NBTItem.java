// Stand-in for the NBT-API plug-in's NBTItem: edits the NBT tags of a copy of the stack.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
	private final ItemStack item;

	public NBTItem(ItemStack item) {
		this.item = item.clone();
	}

	public void setBoolean(String key, Boolean value) {
		item.tags.put(key, value);
	}

	public void setInteger(String key, Integer value) {
		item.tags.put(key, value);
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(item.tags.get(key));
	}

	public Integer getInteger(String key) {
		return (Integer) item.tags.get(key);
	}

	public ItemStack getItem() {
		return item;
	}
}
