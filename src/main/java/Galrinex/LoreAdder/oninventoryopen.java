/*
 * When inventory-open-enabled is set, scans the opened inventory when it opens. Every stack that
 * has no meta of its own receives the inventory-open-lore line. Stacks with existing meta get it
 * written back unchanged.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class oninventoryopen implements Listener{
	
	@EventHandler
    public void onInventoryOpen(InventoryOpenEvent e) {
		Boolean enabled = LoreAdder.plugin.getConfig().getBoolean("inventory-open-enabled");
        if(enabled) {
        	// Slots can yield null, and a stack whose getItemMeta returns null is skipped too, so
        	// setLore never runs on null.
        	e.getInventory().forEach(item -> {
                if(item != null) {
                	ItemMeta im = item.getItemMeta();
    		        
    		        if(im != null) {
    		       
    		        	// The text is reread from config for each stack, so a reload takes effect
    		        	// on the next open.
    		        	String lore = LoreAdder.plugin.getConfig().getString("inventory-open-lore");
    		        	
    	                if(!item.hasItemMeta()) {
    	                	im.setLore(Arrays.asList(chat(lore))); }
    	            
    	                item.setItemMeta(im);
                    }
                }
            });
        } else { return; }
                
    }
	/**
	 * Colour helper: null text gives a red placeholder; otherwise '&' codes become colour codes.
	 */
	public static String chat(String s) {
		if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
		byte[] temp = (s.getBytes(Charsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
	}
}
