// BattleArena stand-in.
package mc.alk.arena;

import java.util.*;
import mc.alk.arena.objects.arenas.Arena;
import mc.alk.arena.objects.events.ArenaEventHandler;
import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class BattleArena extends JavaPlugin implements Listener {

    private static final Map<String, Class<?>> competitions = new HashMap<>();
    private static final Map<String, Arena> arenas = new HashMap<>();

    public static void registerCompetition(Plugin plugin, String name, String cmd, Class<?> type) {
        competitions.put(cmd, type);
    }
    public static Arena getArena(String name) { return arenas.get(name); }
    public static Arena createArena(String cmd, String name, String world) throws ReflectiveOperationException {
        Arena arena = (Arena) competitions.get(cmd).newInstance();
        arena.name = name;
        arena.worldName = world;
        arenas.put(name, arena);
        return arena;
    }
    @Override
    public void onEnable() { getServer().getPluginManager().registerEvents(this, this); }
    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        for (Arena arena : arenas.values()) {
            if (arena.getAliveBukkitPlayers().contains(event.getPlayer())) {
                // Only move events reach arena handlers here, with priority ignored, whereas
                // BattleArena forwards other events too and honours each handler's priority.
                Server.call(arena, ArenaEventHandler.class, event);
            }
        }
    }
}
