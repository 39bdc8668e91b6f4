// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class Block extends Location {

    public Block(World world, int x, int y, int z) { super(world, x, y, z); }
    public Material getType() {
        return getWorld().getOrDefault(position(), getBlockY() > 0 ? Material.AIR : Material.BEDROCK);
    }
    /**
     * Sand drops at once to the lowest air and fires a cancellable change event; Bukkit's setType
     * places the block where called and fires no event.
     */
    public void setType(Material type) {
        Block at = this;
        while (type == Material.SAND && at.getRelative(BlockFace.DOWN).getType() == Material.AIR) {
            at = at.getRelative(BlockFace.DOWN);
        }
        EntityChangeBlockEvent event = new EntityChangeBlockEvent(at);
        if (at != this) {
            Bukkit.getServer().callEvent(event);
        }
        if (!event.cancelled) {
            getWorld().put(at.position(), type);
        }
    }
    public Block getRelative(BlockFace down) { return new Block(getWorld(), getBlockX(), getBlockY() - 1, getBlockZ()); }
    private String position() { return getBlockX() + " " + getBlockY() + " " + getBlockZ(); }
}
