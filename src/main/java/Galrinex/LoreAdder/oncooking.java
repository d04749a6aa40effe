/*
 * When cooking-enabled is set, adds the cooking-lore line to a furnace's smelt result, but only if
 * that result has no meta yet.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class oncooking implements Listener{

	@EventHandler
	public void OnCooking(FurnaceSmeltEvent event){
		boolean enabled = LoreAdder.plugin.getConfig().getBoolean("cooking-enabled");
		if (enabled) {
			ItemStack item = event.getResult();
			ItemMeta im = item.getItemMeta();
			String lore = LoreAdder.plugin.getConfig().getString("cooking-lore");
	        // A result that already carries meta keeps it, and that same meta is written back.
	        if(!item.hasItemMeta()) {
	        im.setLore(Arrays.asList(chat(lore)));}
	        item.setItemMeta(im);
			
			
		} else {
			return;
		}
		
	}
	
	/**
	 * Same colour helper as the other listeners: null text gives a red placeholder, and '&' codes
	 * become colours.
	 */
	public static String chat(String s) {
		if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
		byte[] temp = (s.getBytes(Charsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
	}
}
