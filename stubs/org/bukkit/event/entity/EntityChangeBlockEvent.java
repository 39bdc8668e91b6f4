// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntityChangeBlockEvent {

    private final Location at;
    public boolean cancelled;

    public EntityChangeBlockEvent(Location at) { this.at = at; }
    /**
     * Gives a bare entity located at the block, not the falling block entity that Bukkit gives.
     */
    public Entity getEntity() { return () -> at; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
