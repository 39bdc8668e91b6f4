// Bukkit stand-in.
package org.bukkit;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }
    public static Server getScheduler() { return server; }
    /**
     * Creates any unknown world on demand, unlike Bukkit, which returns null.
     */
    public static World getWorld(String name) { return server.worlds.computeIfAbsent(name, n -> new World()); }
}
