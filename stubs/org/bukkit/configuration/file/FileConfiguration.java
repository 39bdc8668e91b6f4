// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

public class FileConfiguration extends Properties {

    public FileConfiguration(InputStream defaults) throws IOException {
        super(new Properties());
        this.defaults.load(defaults);
    }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(this::putIfAbsent);
        }
    }
    /**
     * Throws for a missing key, where Bukkit returns 0.
     */
    public int getInt(String path) { return Integer.parseInt(getProperty(path)); }
}
