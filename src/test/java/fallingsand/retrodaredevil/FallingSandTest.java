/*
 * JUnit tests that drive the plugin through the stub server at 20 ticks per simulated second. Each
 * test builds a new Server, which replaces Bukkit.server so every world starts empty. It then
 * calls setup(3), which enables the plugins and starts a two-player match in a 3 by 3 arena. Time
 * moves only through Server.tick, and Server.floor counts the red sandstone blocks in the world
 * named world.
 */
package fallingsand.retrodaredevil;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Test;

public class FallingSandTest {

    /**
     * Gives the block at column (0, 0) of the named world at height y; unset heights above 0 read
     * as AIR, and 0 or below as BEDROCK.
     */
    private static Block at(String world, int y) { return new Block(Bukkit.getWorld(world), 0, y, 0); }
    @Test
    public void enable() throws Exception {
        // Deleting the saved file first means the content check sees only what this enable wrote.
        Path file = Paths.get("plugins/FallingSand/config.yml");
        Files.deleteIfExists(file);
        assertTrue(new Server().setup(3).getArena() instanceof FallingSand);
        // The expected text fixes both default values and the flat key: value lines that the
        // stub's saveConfig writes.
        assertEquals("time-between-falls: 3\nchance-of-sand-spawn: 20\n", new String(Files.readAllBytes(file)));
    }
    @Test
    public void prestart() throws Exception {
        new Server().setup(3);
        // Nine is one block per column of the 3 by 3 region; prestart runs inside the Match
        // constructor, so no ticks are needed.
        assertEquals(9, Server.floor());
    }
    @Test(timeout = 9000)
    public void sandFall() throws Exception {
        new Server().setup(3);
        Main.config.setProperty("chance-of-sand-spawn", "10000");
        // 80 ticks is 4 seconds; the match starts at tick 60, which leaves 20 ticks of play.
        Bukkit.getServer().tick(80);
        assertTrue(Server.floor() < 9);
        Main.config.setProperty("chance-of-sand-spawn", "1");
        // With the chance at 1, the whole floor is expected gone after 160 more ticks.
        Bukkit.getServer().tick(160);
        assertEquals(0, Server.floor());
    }
    @Test
    public void sandLanding() throws Exception {
        new Server().setup(3);
        // Sand set at y 5 drops to the lowest air and fires the change event, and both heights
        // below are then expected to read as AIR.
        at("world", 5).setType(SAND);
        assertEquals(AIR, at("world", 1).getType());
        assertEquals(AIR, at("world", 2).getType());
        // In a world outside the arena, the same drop stops on the red sandstone at y 1 and stays
        // at y 2.
        at("other", 1).setType(RED_SANDSTONE);
        at("other", 5).setType(SAND);
        assertEquals(SAND, at("other", 2).getType());
    }
    /**
     * Fills the first player's own block at (0, 2, 0), resets health and teleports in place so the
     * move event reaches the arena; the health it returns shows whether that move killed.
     */
    private static double moveInto(Player p, Material type) {
        at("world", 2).setType(type);
        p.setHealth(20);
        p.teleport(p.getLocation());
        return p.getHealth();
    }
    @Test
    public void death() throws Exception {
        Player p = new Server().setup(3).getAlivePlayers().get(0);
        assertEquals(20, moveInto(p, AIR), 0);
        assertEquals(0, moveInto(p, WATER), 0);
        // With bedrock below at y 1, standing in air is also expected to kill.
        at("world", 1).setType(BEDROCK);
        assertEquals(0, moveInto(p, AIR), 0);
    }
    @Test(timeout = 9000)
    public void finish() throws Exception {
        // The match turns to victory at tick 60 and calls onFinish at tick 120; the test expects
        // the floor still short after 139 ticks and whole on tick 140.
        new Server().setup(3).getAlivePlayers().get(0).setHealth(0);
        Bukkit.getServer().tick(139);
        assertTrue(Server.floor() < 9);
        Bukkit.getServer().tick(1);
        assertEquals(9, Server.floor());
    }
}
