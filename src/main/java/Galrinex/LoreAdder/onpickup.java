/*
 * When pick-up-enabled is set, adds the pick-up-lore line to the stack a player picks up, but only
 * if that stack has no meta yet.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onpickup implements Listener{
	
	@EventHandler
	public void OnPlayerPickup(PlayerPickupItemEvent event){
		
		boolean enabled = LoreAdder.plugin.getConfig().getBoolean("pick-up-enabled");
		
		if (enabled) {
	        // The stack comes from the dropped item entity being collected.
	        ItemStack item = event.getItem().getItemStack();
	        ItemMeta im = item.getItemMeta();
	        String lore = LoreAdder.plugin.getConfig().getString("pick-up-lore");
	        // Stacks that already carry meta keep it, and setItemMeta writes that same meta back.
	        if(!item.hasItemMeta()) {
	        im.setLore(Arrays.asList(chat(lore)));
	        }
	        item.setItemMeta(im);
	        } else {
	            return;
	        }
	        
	    }


	/**
	 * Colour helper: null config text gives a red placeholder; otherwise '&' codes become colour
	 * codes.
	 */
	public static String chat(String s) {
		if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
		byte[] temp = (s.getBytes(Charsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
	}
}
