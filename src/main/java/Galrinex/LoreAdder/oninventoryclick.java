/*
 * When inventory-click-enabled is set, a clicked stack that has no meta yet receives the
 * inventory-click-lore line. Stacks that already have meta are written back unchanged.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class oninventoryclick implements Listener{

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Boolean enabled = LoreAdder.plugin.getConfig().getBoolean("inventory-click-enabled");
		
		if(enabled) {
			 ItemStack item = e.getCurrentItem();
			 // A null clicked stack is skipped, and so is one whose getItemMeta returns null, so
			 // setLore is never called on null.
			 if(item != null) {
		        ItemMeta im = item.getItemMeta();
		        
		        if(im != null) {
		       
		        	String lore = LoreAdder.plugin.getConfig().getString("inventory-click-lore");
		        	
	                // Lore is set only on stacks without meta, so lore a stack already carries is
	                // never overwritten.
	                if(!item.hasItemMeta()) {
	                	im.setLore(Arrays.asList(chat(lore))); }
	            
	                item.setItemMeta(im);
		        
			 }}
			 
		} else { return; }
				
	}
	/**
	 * Colour helper: null text gives a red placeholder; otherwise '&' codes are translated to
	 * colour codes.
	 */
	public static String chat(String s) {
		if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
		byte[] temp = (s.getBytes(Charsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
	}
}
