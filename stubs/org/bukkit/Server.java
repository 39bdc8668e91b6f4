// Stand-in for the Minecraft server; its main is the start.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.*;
import mc.alk.arena.BattleArena;
import mc.alk.arena.competition.match.Match;
import org.bukkit.block.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long now;

    public Server() { Bukkit.server = this; }
    /**
     * Accepts a null plugin, which Bukkit's scheduler rejects, and runs tasks only when tick
     * advances the clock.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(now + delay, t -> new ArrayList<>()).add(task);
    }
    public void tick(long ticks) {
        while (ticks-- > 0) {
            tasks.getOrDefault(++now, Collections.emptyList()).forEach(Runnable::run);
        }
    }
    public Server getPluginManager() { return this; }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void enable(String name, JavaPlugin plugin) throws Exception {
        plugins.put(name, plugin);
        plugin.init(name);
        plugin.onEnable();
    }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    /**
     * Calls each annotated handler with no priority order or cancelled-event filtering, unlike
     * Bukkit, which orders handlers by priority.
     */
    public void callEvent(Object event) { listeners.forEach(l -> call(l, EventHandler.class, event)); }
    public static void call(Object target, Class<? extends Annotation> annotation, Object event) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (m.isAnnotationPresent(annotation) && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(target, event);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void main(String[] args) throws Exception {
        Match match = new Server().setup(Integer.parseInt(args[0]));
        for (int second = 1; second <= Integer.parseInt(args[1]); second++) {
            Bukkit.server.tick(20);
            for (Player p : match.getAlivePlayers()) {
                Block floor = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
                if (floor.getType() == Material.AIR) {
                    p.teleport(floor);
                }
            }
            System.out.println(second + " s: " + match.getState() + ", floor " + floor());
        }
    }
    /**
     * Not a Bukkit method: enables three plugins, registers region ba-arena from (0, 1, 0) to
     * (size-1, 5, size-1), and starts the match.
     */
    public Match setup(int size) throws Exception {
        World world = Bukkit.getWorld("world");
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        enable("WorldGuard", worldGuard);
        enable("BattleArena", new BattleArena());
        FileConfiguration yml = new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml"));
        enable(yml.getProperty("name"), (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance());
        worldGuard.getRegionManager(world).put("ba-arena", new ProtectedCuboidRegion(new Location(world, 0, 1, 0), new Location(world, size - 1, 5, size - 1)));
        return new Match(BattleArena.createArena("fs", "arena", "world"), Arrays.asList(
                new Player("alice", new Location(world, 0, 2, 0)), new Player("bob", new Location(world, size - 1, 2, size - 1))));
    }
    public static int floor() { return Collections.frequency(Bukkit.getWorld("world").values(), Material.RED_SANDSTONE); }
}
