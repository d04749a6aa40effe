// Stand-in for the Bukkit API's item flags.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
