// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

    private File file;
    private FileConfiguration config;

    public void init(String name) throws IOException {
        file = new File("plugins/" + name + "/config.yml");
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
        if (file.exists()) {
            config.load(new FileReader(file));
        }
    }
    public Server getServer() { return Bukkit.getServer(); }
    public void onEnable() { }
    public FileConfiguration getConfig() { return config; }
    /**
     * Writes flat key: value lines in map order, where Bukkit writes YAML.
     */
    public void saveConfig() {
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file)) {
            config.forEach((key, value) -> out.println(key + ": " + value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
