// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntityChangeBlockEvent {

    private final Entity entity;
    public boolean cancelled;

    public EntityChangeBlockEvent(Location at) { entity = () -> at; }
    public Entity getEntity() { return entity; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
