/*
 * While a crafting grid shows a recipe result, decorates that result with configured lore. Results
 * without a display name get the crafting-lore line. When item-name-enabled is set, armour pieces,
 * tools and bows instead get a blank spacer line plus the lore followed by the configured piece
 * name. Armour and tool results also get their attributes hidden, and with unbreaking-enabled set,
 * NBT-API marks them unbreakable before the stack is put back as the grid's result.
 */
package Galrinex.LoreAdder;

import com.google.common.base.Charsets;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class oncrafting implements Listener{
	
@EventHandler
public void onCraft(PrepareItemCraftEvent e) {
    Boolean enabled = LoreAdder.plugin.getConfig().getBoolean("crafting-enabled");
    Boolean inenabled = LoreAdder.plugin.getConfig().getBoolean("item-name-enabled");
    // Without a recipe there is no result to read, so the event is left alone.
    if(e.getRecipe() == null) {
        return;
    }
    
    if(enabled){
    String newlore = LoreAdder.plugin.getConfig().getString("crafting-lore");
    ItemStack result = e.getRecipe().getResult();
    // A result that already has a custom display name is left as the recipe gives it.
    if(result.getItemMeta().hasDisplayName()) {
        return;
    }
    ItemMeta meta = result.getItemMeta();
    List<String> lore = new ArrayList<>();
    String material = result.getType().toString();
    
    // Existing lore is kept, and the new lines are appended after it.
    if(meta.hasLore()) {
        lore = meta.getLore();
    }
    // Branch order matters because most tests use contains. DIAMOND_PICKAXE also contains AXE, so
    // PICKAXE is tested first. BOW uses endsWith, so BOWL, which contains BOW but does not end
    // with it, falls through to the plain lore.
    if(inenabled) {
        if(material.contains("HELMET")) {
        // Example: IRON_HELMET with crafting-lore "&7Made by" and helmet-name "&bHelmet" gains a
        // blank spacer line, then "Made by Helmet" in grey and aqua.
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("helmet-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("LEGGINGS")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("leggings-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("CHESTPLATE")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("chestplate-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("BOOTS")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("boots-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("SWORD")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("sword-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("PICKAXE")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("pickaxe-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("AXE")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("axe-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("HOE")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("hoe-name"))));
        meta.setLore(lore);
         } else
         if(material.contains("SPADE")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("spade-name"))));
        meta.setLore(lore);
         } else
         if(material.endsWith("BOW")) {
        lore.addAll(Arrays.asList("           ",chat(newlore) + " " + chat(LoreAdder.plugin.getConfig().getString("bow-name"))));
        meta.setLore(lore);
         } else {
        // A material matching no piece name gets the bare lore line, with no spacer.
        lore.add(chat(newlore));
        meta.setLore(lore);
        }} else {
        	lore.add(chat(newlore));
            meta.setLore(lore);
        }
        
        
    
    
    e.getInventory().setResult(result);
    boolean verify = false;
    // BOW is not in this list, so bows keep their attributes and are never made unbreakable.
    if(material.contains("HELMET") || material.contains("LEGGINGS") ||
    material.contains("CHESTPLATE") || material.contains("BOOTS")
    || material.contains("SWORD") || material.contains("SPADE") ||
    material.contains("AXE") || material.contains("PICKAXE") ||
    material.contains("HOE")) {
    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    verify = true;}
    
    
    
    // The meta, with its lore and flag, must be on the stack before the NBT wrapper reads it;
    // otherwise the stack NBT-API returns would lack them.
    result.setItemMeta(meta);
    
    if(LoreAdder.plugin.getConfig().getBoolean("unbreaking-enabled")) {
    if(verify == true) {
    // getItem yields the stack that carries the NBT changes, so result is reassigned before the
    // final setResult.
    NBTItem nbti = new NBTItem(result);
    nbti.setBoolean("Unbreakable", true);
    nbti.setInteger("HideFlags", 7);
    nbti.setBoolean("hideattributes", true);
    result = nbti.getItem();}}
    
    e.getInventory().setResult(result);
}
}

/**
 * Colour helper: null config text becomes a red placeholder; otherwise '&' codes become colour
 * codes.
 */
public static String chat(String s) {
	if(s == null) return ChatColor.translateAlternateColorCodes('&', "&cConfig Missing Text");
	byte[] temp = (s.getBytes(Charsets.UTF_8));
	return ChatColor.translateAlternateColorCodes('&', new String(temp, Charsets.UTF_8));
}
}
