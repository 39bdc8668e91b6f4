/*
 * Runs a falling-sand arena match inside a WorldGuard region named "ba-" plus the arena name.
 * Prestart rebuilds the bottom layer as red sandstone and clears the layers above it. Once
 * started, a self-rescheduling check runs about once a second and drops sand at the region's top
 * above random solid floor blocks. Sand landing on red sandstone deletes that tile instead of
 * settling, and players die in water, lava or on bedrock. The sweep methods share the X, Y, Z
 * cursor fields, so resetValues must reload them from the region before each sweep.
 */
package fallingsand.retrodaredevil;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.Random;

import mc.alk.arena.BattleArena;
import mc.alk.arena.competition.match.Match;
import mc.alk.arena.objects.MatchState;
import mc.alk.arena.objects.arenas.Arena;
import mc.alk.arena.objects.events.ArenaEventHandler;
import mc.alk.arena.objects.events.EventPriority;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class FallingSand extends Arena implements Listener{

    /**
     * Cursor (X, Y, Z) and the region's maximum corner; sweeps move only X and Z, and Y stays at
     * the floor level taken from the minimum corner.
     */
    private int X, Y, Z, maxX, maxY, maxZ;
    /**
     * Cycles left before the next drop; zero means a drop is due, and the drop task refills it
     * from time-between-falls.
     */
    private int time = 0;

    public FallingSand() {
        // Registered as a plain Bukkit listener so that onSandHit receives block-change events.
        Main.plugin.getServer().getPluginManager().registerEvents(this, Main.plugin);
    }
    @Override
    public void onStart() {
        sandFall();
    }
    public void sandFall() {
        // While the match is in prestart or victory the method returns without rescheduling, which
        // ends the chain of cycles.
        if (!(BattleArena.getArena(this.getMatch().getArena().getName()).getMatchState() == MatchState.INPRESTART || BattleArena.getArena(this.getMatch().getArena().getName()).getMatchState() == MatchState.INVICTORY)) {
            if (time == 0) {
                Match match = this.getMatch();
                // The sweep runs 20 ticks later; at the normal 20 ticks per second, this delay and
                // the reschedule below make each cycle about one second.
                Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
                    @Override
                    public void run() {
                        time = Main.config.getInt("time-between-falls");
                        World w = Bukkit.getWorld(match.getArena().getWorldGuardRegion().getWorldName());
                        RegionManager rm = Main.wp.getRegionManager(w);

                        // Sweep the region and drop sand from the top above randomly chosen solid floor blocks
                        int fallen = 0, floor = 1;
                        // Repeat whole sweeps until a sand block has been placed or no floor is left.
                        while (fallen == 0 && floor > 0) {
                            // Each pass must restart at the minimum corner because the previous
                            // pass left X past maxX.
                            resetValues();
                            floor = 0;
                            while (true) {
                                Random random = new Random();
                                // A roll of zero has a 1 in N chance, where N is the configured
                                // value: with chance-of-sand-spawn 10, each solid floor block gets
                                // sand about one time in ten. The value must be positive or
                                // nextInt throws.
                                int roll = random.nextInt(Main.config.getInt("chance-of-sand-spawn"));
                                // Only the floor layer at minimum Y is tested, and any non-air
                                // block counts as floor. Sand is placed at maxY straight above it,
                                // so it falls onto that column.
                                if (new Location(w, X, Y, Z).getBlock().getType() != Material.AIR) {
                                    floor++;
                                    if (roll == 0) {
                                        w.getBlockAt(new Location(w, X, maxY, Z)).setType(Material.SAND);
                                        fallen++;
                                    }
                                }Z++;
                                if (Z > maxZ) {
                                    // For a region from (0,64,0) to (2,70,2), the cursor visits Z
                                    // 0,1,2 at X=0, wraps Z back to 0 for X=1, and stops after the
                                    // three columns of X=2, nine in all.
                                    Z = rm.getRegion("ba-" + match.getArena().getName()).getMinimumPoint().getBlockZ();
                                    X++;
                                    if (X > maxX) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, 20L);
            } else {
                // Counts down one per cycle until another drop is due.
                time--;
            }
        }
        else {
            return;
        }
        Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
            @Override
            public void run() {
                sandFall();
            }
        }, 20L);
    }
    @ArenaEventHandler (priority = EventPriority.LOW)
    public void die(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Block b = p.getLocation().getBlock();
        Block standingOn = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
        // Returns early unless the player's block is water or lava, flowing or still, or the block
        // beneath is bedrock; any of those kills the player.
        if (b.getType() != Material.WATER && b.getType() != Material.LAVA && b.getType() != Material.STATIONARY_LAVA && b.getType() != Material.STATIONARY_WATER && standingOn.getType() != Material.BEDROCK) {
            return;
        }
        p.setHealth(0.0);
    }
    @EventHandler
    public void onSandHit(EntityChangeBlockEvent event) {
        Entity e = event.getEntity();
        if (e.getLocation().getWorld() == Bukkit.getWorld(this.getMatch().getArena().getWorldGuardRegion().getWorldName())) {

            // When the block under the entity is red sandstone, that floor tile is removed and the
            // block change is cancelled, so the landing opens a hole rather than stacking sand.
            if (e.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.RED_SANDSTONE) {
                e.getLocation().getBlock().getRelative(BlockFace.DOWN).setType(Material.AIR);
                event.setCancelled(true);
            }
        }
    }
    @Override
    public void onPrestart() {
        // The floor is rebuilt before players are told the match is starting.
        regenFloor();
        for (Player p : BattleArena.getArena(this.getMatch().getArena().getName()).getAliveBukkitPlayers()) {
            p.sendMessage(ChatColor.BLUE + "Match starting soon!");
        }
    }
    @Override
    public void onFinish() {
        // Reset so that the next match's first cycle schedules a drop at once.
        time = 0;
        Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
            @Override
            public void run() {
                regenFloor();
            }
        }, 20L);
    }
    public void regenFloor() {
        resetValues();
        World w = Bukkit.getWorld(this.getMatch().getArena().getWorldGuardRegion().getWorldName());
        RegionManager rm = Main.wp.getRegionManager(w);
        while (true) {
            // First sweep: the minimum-Y layer becomes red sandstone, and the layer just above is
            // cleared to air, removing sand resting on the floor.
            w.getBlockAt(new Location(w, X, Y, Z)).setType(Material.RED_SANDSTONE);
            w.getBlockAt(new Location(w, X, Y+1, Z)).setType(Material.AIR);
            Z++;
            if (Z > maxZ) {
                Z = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMinimumPoint().getBlockZ();
                X++;
                if (X > maxX) {
                    break;
                }
            }
        }
        // The second sweep clears the top layer, where sand is placed. resetValues is needed again
        // because the first sweep left X past maxX.
        resetValues();

        while (true) {
            w.getBlockAt(new Location(w, X, maxY, Z)).setType(Material.AIR);
            Z++;
            if (Z > maxZ) {
                Z = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMinimumPoint().getBlockZ();
                X++;
                if (X > maxX) {
                    break;
                }
            }
        }
        resetValues();
    }
    private void resetValues() {
        // Looks up the region "ba-" plus the arena name in the arena's world. It copies the
        // minimum corner into the cursor and the maximum corner into the bounds.
        World w = Bukkit.getWorld(this.getMatch().getArena().getWorldGuardRegion().getWorldName());
        RegionManager rm = Main.wp.getRegionManager(w);
        X = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMinimumPoint().getBlockX();
        Y = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMinimumPoint().getBlockY();
        Z = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMinimumPoint().getBlockZ();
        maxX = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMaximumPoint().getBlockX();
        maxY = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMaximumPoint().getBlockY();
        maxZ = rm.getRegion("ba-" + this.getMatch().getArena().getName()).getMaximumPoint().getBlockZ();
    }
}
