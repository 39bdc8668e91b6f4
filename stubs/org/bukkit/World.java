// Bukkit stand-in.
package org.bukkit;

import java.util.HashMap;
import org.bukkit.block.Block;

/**
 * Holds only block types keyed by position text.
 */
public class World extends HashMap<String, Material> {

    public Block getBlockAt(Location location) { return location.getBlock(); }
}
