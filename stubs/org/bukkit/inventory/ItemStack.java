// Stand-in for the Bukkit API's item stack; tags stands for the item's NBT compound.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;
	public final Map<String, Object> tags = new HashMap<>();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	public boolean hasItemMeta() {
		// This counts only a name, lore and flags, while Bukkit's hasItemMeta also counts
		// enchantments and other meta.
		return meta != null && (meta.hasDisplayName() || meta.hasLore() || !meta.getItemFlags().isEmpty());
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.setItemMeta(meta);
		copy.tags.putAll(tags);
		return copy;
	}
}
