/*
 * When a brew finishes and brew-enabled is set, tags the stacks in the brewing stand's first three
 * slots with the brew-lore line. Each slot gets the same handling: a null slot is skipped, and
 * lore is written only to a stack that has no meta yet.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onbrew implements Listener{

	@EventHandler
	public void OnBrew(BrewEvent event){
		// Read once per event; a missing key reads as false and turns the listener off.
		boolean enabled = LoreAdder.plugin.getConfig().getBoolean("brew-enabled");
		ItemStack item0 = event.getContents().getItem(0);
		ItemStack item1 = event.getContents().getItem(1);
		ItemStack item2 = event.getContents().getItem(2);
		
		if (enabled) {
			if(item0 != null) {
				ItemMeta im0 = item0.getItemMeta();
				String lore = LoreAdder.plugin.getConfig().getString("brew-lore");
		        // A stack that already has meta keeps it, and setItemMeta writes that same meta
		        // back.
		        if(!item0.hasItemMeta()) {
		        im0.setLore(Arrays.asList(chat(lore)));}
		        item0.setItemMeta(im0);
			}
		}
		
		if (enabled) {
			if(item1 != null) {
				ItemMeta im1 = item1.getItemMeta();
				String lore = LoreAdder.plugin.getConfig().getString("brew-lore");
				if(!item1.hasItemMeta()) {
				im1.setLore(Arrays.asList(chat(lore)));}
				item1.setItemMeta(im1);
			}
		}
		
		if (enabled) {
			if(item2 != null) {
				ItemMeta im2 = item2.getItemMeta();
				String lore = LoreAdder.plugin.getConfig().getString("brew-lore");
				if(!item2.hasItemMeta()) {
				im2.setLore(Arrays.asList(chat(lore)));}
				item2.setItemMeta(im2);
			}
		}
	}
	
	/**
	 * Null config text becomes a red placeholder message. Other text is encoded to UTF-8 and
	 * decoded again, then '&' codes become colour codes, so "&aFresh" turns into a green "Fresh".
	 */
	public static String chat(String s) {
		if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
		byte[] temp = (s.getBytes(Charsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
	}
}
