// Stand-in for the Bukkit API's item types, with the pre-1.13 names; only those the example and tests use.
package org.bukkit;

public enum Material {
	AIR, STICK, DIAMOND_HELMET, IRON_PICKAXE, BOW, COOKED_BEEF, POTION, APPLE
}
