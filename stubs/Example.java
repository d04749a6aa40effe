// The example: plays the Minecraft server's part on the stand-in in stubs/. It loads the plug-in,
// fires each of its six events once on items of its own, and runs /reloadlore from the console.
import java.io.File;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Example {
	public static void main(String[] args) throws Exception {
		// Bukkit's Server is an interface the game supplies, but here the server is built directly
		// with new.
		Server server = new Server();
		server.loadPlugin(new File("plugins"));
		PluginManager events = server.getPluginManager();

		ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE);
		// Bukkit's CraftingInventory is also an interface, but this one is built from its grid and
		// has a null result until a handler sets it.
		CraftingInventory grid = new CraftingInventory(new ItemStack(Material.STICK));
		events.callEvent(new PrepareItemCraftEvent(grid, () -> pickaxe));
		ItemStack crafted = grid.getResult();
		NBTItem tags = new NBTItem(crafted);
		print("crafted", crafted);
		System.out.println("  flags " + crafted.getItemMeta().getItemFlags() + ", Unbreakable "
				+ tags.getBoolean("Unbreakable") + ", HideFlags " + tags.getInteger("HideFlags"));

		ItemStack apple = new ItemStack(Material.APPLE);
		events.callEvent(new PlayerPickupItemEvent(() -> apple));
		print("picked up", apple);
		ItemStack beef = new ItemStack(Material.COOKED_BEEF);
		events.callEvent(new FurnaceSmeltEvent(beef));
		print("smelted", beef);
		ItemStack potion = new ItemStack(Material.POTION);
		events.callEvent(new BrewEvent(new Inventory(potion, null, null)));
		print("brewed", potion);
		ItemStack stick = new ItemStack(Material.STICK);
		events.callEvent(new InventoryClickEvent(stick));
		print("clicked", stick);
		ItemStack bow = new ItemStack(Material.BOW);
		events.callEvent(new InventoryOpenEvent(new Inventory(bow, null)));
		print("in an opened inventory", bow);

		server.dispatchCommand(new CommandSender() {
			public boolean isOp() {
				return true;
			}

			public void sendMessage(String message) {
				System.out.println("to the console: " + message);
			}
		}, "reloadlore");
	}

	private static void print(String job, ItemStack item) {
		System.out.println(job + " " + item.getType() + ": " + item.getItemMeta().getLore());
	}
}
