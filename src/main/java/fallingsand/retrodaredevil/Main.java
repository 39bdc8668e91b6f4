/*
 * Bukkit plugin entry point. It exposes itself, the WorldGuard plugin and the loaded configuration
 * through static fields that FallingSand reads, and it registers FallingSand with BattleArena as
 * the FallingSand competition with the fs alias.
 */
package fallingsand.retrodaredevil;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import mc.alk.arena.BattleArena;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    static Main plugin;
    public static WorldGuardPlugin wp = null;
    public static FileConfiguration config;

    public void onEnable() {
        // Set first because setupWorldGuard and loadConfiguration read this static instance.
        plugin = this;

        setupWorldGuard();

        BattleArena.registerCompetition(this, "FallingSand", "fs", FallingSand.class);

        loadConfiguration();

    }
    public boolean setupWorldGuard() {
        Plugin plugin = Main.plugin.getServer().getPluginManager().getPlugin("WorldGuard");
        // If WorldGuard is absent or of another type, wp stays null and false is returned.
        if (plugin != null && plugin instanceof WorldGuardPlugin) {
            wp = (WorldGuardPlugin) plugin;
            return true;
        }
        return false;
    }
    public void loadConfiguration() {
        // Copies the defaults into the config and writes it to disk; config is captured only on
        // the first call.
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();
        if (config == null) {
            config = plugin.getConfig();
        }
    }
}
