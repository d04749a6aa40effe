/*
 * Plugin entry point: on enable it registers the six lore listeners, publishes itself through the
 * static plugin field that every listener reads its configuration from, and writes the default
 * config if none exists yet. The reloadlore command rereads that config, so listeners pick up new
 * values on their next event.
 */
package Galrinex.LoreAdder;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class LoreAdder extends JavaPlugin implements Listener{
	
	/**
	 * Listeners read every config value through this field, on each event they handle.
	 */
	public static LoreAdder plugin;
	

	@Override
	public void onEnable() {
		System.out.println("-----Lore Adder v1.6 by Pluginsmith Enabled-----");
		this.getServer().getPluginManager().registerEvents(new oncrafting(), this);
		this.getServer().getPluginManager().registerEvents(new onpickup(), this);
		this.getServer().getPluginManager().registerEvents(new oncooking(), this);
		this.getServer().getPluginManager().registerEvents(new onbrew(), this);
		this.getServer().getPluginManager().registerEvents(new oninventoryclick(), this);
		this.getServer().getPluginManager().registerEvents(new oninventoryopen(), this);
	    plugin = this;
	    saveDefaultConfig();
	}
	
	/**
	 * Any sender issuing reloadlore reaches the reload and gets a confirmation, returning true;
	 * any other command name returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if ((cmd.getName().equalsIgnoreCase("reloadlore") ||
        (sender.isOp()) && cmd.getName().equalsIgnoreCase("reloadlore"))) {
        this.reloadConfig();
        sender.sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
        return true;
        }
        return false;
    }
}
