/*
 * Runs the plug-in end to end: before each test a fresh Server loads it into a new JUnit temporary
 * folder, so every test starts from the default settings. Tests build items, post events through
 * fire, and read the lore, flags and NBT tags that the listeners leave on those same objects. edit
 * rewrites config.yml on disk, and config also runs /reloadlore so the loaded plug-in rereads it.
 */
package Galrinex.LoreAdder;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in on the stand-in server, fires its events and edits config.yml through /reloadlore.
 */
class LoreAdderTest {
	/**
	 * JUnit injects a new empty folder for each test. The plug-in's data folder is its LoreAdder
	 * subfolder, where edit looks for config.yml.
	 */
	@TempDir
	File dir;
	private final Server server = new Server();
	private final List<String> messages = new ArrayList<>();
	/**
	 * Records every reply in messages. Although isOp is false, the reload test expects the
	 * confirmation, so /reloadlore answers this sender.
	 */
	private final CommandSender sender = new CommandSender() {
		public boolean isOp() {
			return false;
		}

		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@BeforeEach
	void enable() throws Exception {
		server.loadPlugin(dir);
	}

	/**
	 * Replaces each whole line starting with "key:" by "key: value", or blanks it when value is
	 * null so the key disappears; e.g. edit("cooking-lore", "'&6Roasted'") writes cooking-lore:
	 * '&6Roasted'. Indented keys never match, and the plug-in sees nothing until /reloadlore.
	 */
	private void edit(String key, String value) throws Exception {
		Path file = dir.toPath().resolve("LoreAdder/config.yml");
		String text = new String(Files.readAllBytes(file), UTF_8);
		Files.write(file, text.replaceAll("(?m)^" + key + ":.*", value == null ? "" : key + ": " + value).getBytes(UTF_8));
	}

	private void config(String key, String value) throws Exception {
		edit(key, value);
		server.dispatchCommand(sender, "reloadlore");
	}

	/**
	 * Listeners change items in place, so fire returns the object the caller wants to inspect
	 * rather than the event.
	 */
	private <T> T fire(Event event, T item) {
		server.getPluginManager().callEvent(event);
		return item;
	}

	/**
	 * The recipe is a lambda giving result, and the grid's result slot starts empty, so a non-null
	 * return means a listener set it.
	 */
	private ItemStack craft(ItemStack result) {
		CraftingInventory grid = new CraftingInventory();
		return fire(new PrepareItemCraftEvent(grid, () -> result), grid).getResult();
	}

	/**
	 * Meta is stored only when lore is given, so item(type) has no meta and hasItemMeta is false
	 * until a listener adds some.
	 */
	private static ItemStack item(Material type, String... lore) {
		ItemStack item = new ItemStack(type);
		if (lore.length > 0) {
			ItemMeta meta = item.getItemMeta();
			meta.setLore(asList(lore));
			item.setItemMeta(meta);
		}
		return item;
	}

	private static List<String> lore(ItemStack item) {
		return item.getItemMeta().getLore();
	}

	@Test
	void enableSavesConfigAndReloadAppliesEdits() throws Exception {
		ItemStack beef = item(Material.COOKED_BEEF);
		assertEquals(singletonList("§6Cooked"), lore(fire(new FurnaceSmeltEvent(beef), beef)));
		edit("cooking-lore", "'&6Roasted'");
		ItemStack before = item(Material.COOKED_BEEF), after = item(Material.COOKED_BEEF);
		// The file already holds the new text, but the plug-in still uses the value it loaded when
		// enabled.
		assertEquals(singletonList("§6Cooked"), lore(fire(new FurnaceSmeltEvent(before), before)));
		server.dispatchCommand(sender, "reloadlore");
		assertEquals(singletonList("§aConfiguration Reloaded!"), messages);
		assertEquals(singletonList("§6Roasted"), lore(fire(new FurnaceSmeltEvent(after), after)));
	}

	@Test
	void craftingNamesArmourToolsAndBows() {
		ItemStack helmet = craft(item(Material.DIAMOND_HELMET));
		NBTItem tags = new NBTItem(helmet);
		// The expected name is the type's last word in title case: DIAMOND_HELMET gives Helmet,
		// IRON_PICKAXE Pickaxe and BOW Bow, with a blank spacer line above.
		assertEquals(asList("           ", "§7Crafted by §bHelmet"), lore(helmet));
		assertEquals(singletonList(ItemFlag.HIDE_ATTRIBUTES), new ArrayList<>(helmet.getItemMeta().getItemFlags()));
		assertTrue(tags.getBoolean("Unbreakable"));
		assertEquals(7, tags.getInteger("HideFlags"));
		assertEquals("§7Crafted by §bPickaxe", lore(craft(item(Material.IRON_PICKAXE))).get(1));
		ItemStack bow = craft(item(Material.BOW));
		assertEquals("§7Crafted by §bBow", lore(bow).get(1));
		// Bows get the name line, but unlike the helmet they get no flag and no Unbreakable tag.
		assertTrue(bow.getItemMeta().getItemFlags().isEmpty());
		assertFalse(new NBTItem(bow).getBoolean("Unbreakable"));
		assertEquals(singletonList("§7Crafted by"), lore(craft(item(Material.STICK))));
	}

	@Test
	void craftingKeepsLoreAndLeavesNamedOrUnmatchedResults() {
		assertEquals(asList("old", "§7Crafted by"), lore(craft(item(Material.STICK, "old"))));
		ItemStack named = item(Material.STICK);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("Named");
		named.setItemMeta(meta);
		// A result that already has a display name is left unset, and the item passed in gets no
		// lore.
		assertNull(craft(named));
		assertFalse(named.getItemMeta().hasLore());
		CraftingInventory grid = new CraftingInventory();
		assertNull(fire(new PrepareItemCraftEvent(grid, null), grid).getResult());
	}

	@Test
	void craftingSwitchesDropNameLineAndTags() throws Exception {
		config("item-name-enabled", "false");
		config("unbreaking-enabled", "false");
		ItemStack helmet = craft(item(Material.DIAMOND_HELMET));
		assertEquals(singletonList("§7Crafted by"), lore(helmet));
		assertFalse(new NBTItem(helmet).getBoolean("Unbreakable"));
		assertNull(new NBTItem(helmet).getInteger("HideFlags"));
	}

	@Test
	void listenersLoreOnlyItemsWithoutMetaWhileEnabled() throws Exception {
		// LinkedHashMap keeps the order, and config changes are not undone between iterations, so
		// each job runs with every earlier job already switched off.
		Map<String, Function<ItemStack, Event>> jobs = new LinkedHashMap<>();
		jobs.put("pick-up", item -> new PlayerPickupItemEvent(() -> item));
		jobs.put("cooking", FurnaceSmeltEvent::new);
		jobs.put("brew", item -> new BrewEvent(new Inventory(null, item, null)));
		jobs.put("inventory-click", InventoryClickEvent::new);
		jobs.put("inventory-open", item -> new InventoryOpenEvent(new Inventory(item)));
		for (Map.Entry<String, Function<ItemStack, Event>> job : jobs.entrySet()) {
			String key = job.getKey();
			config(key + "-lore", "'&l" + key + "'");
			ItemStack plain = item(Material.APPLE), lored = item(Material.APPLE, "old"), off = item(Material.APPLE);
			assertEquals(singletonList("§l" + key), lore(fire(job.getValue().apply(plain), plain)), key);
			assertEquals(singletonList("old"), lore(fire(job.getValue().apply(lored), lored)), key);
			config(key + "-enabled", "false");
			assertFalse(fire(job.getValue().apply(off), off).hasItemMeta(), key);
		}
	}

	@Test
	void emptySlotsAndAirAreSkipped() {
		ItemStack first = item(Material.POTION), last = item(Material.POTION), found = item(Material.APPLE);
		fire(new BrewEvent(new Inventory(first, null, last)), first);
		// A click with no item or with air must not throw. There is no item to check afterwards.
		fire(new InventoryClickEvent(null), null);
		fire(new InventoryClickEvent(item(Material.AIR)), null);
		// Null and air slots are passed over, and the later apple is still lored.
		fire(new InventoryOpenEvent(new Inventory(null, item(Material.AIR), found)), found);
		assertEquals(asList("§dBrewed", "§dBrewed", "§3Found"), asList(lore(first).get(0), lore(last).get(0), lore(found).get(0)));
	}

	@Test
	void missingLoreKeyShowsPlaceholder() throws Exception {
		// Deleting the pick-up-lore line leaves the plug-in no text for it, which shows up as the
		// red placeholder.
		config("pick-up-lore", null);
		ItemStack apple = item(Material.APPLE);
		assertEquals(singletonList("§cConfig Missing Text"), lore(fire(new PlayerPickupItemEvent(() -> apple), apple)));
	}
}
