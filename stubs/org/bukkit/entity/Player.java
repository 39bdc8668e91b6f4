// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.event.player.PlayerMoveEvent;

public class Player implements Entity {

    private final String name;
    private Location location;
    private double health = 20;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }
    public Location getLocation() { return location; }
    /**
     * Moves first, then fires a move event that cannot be cancelled; Bukkit fires a cancellable
     * teleport event before moving.
     */
    public void teleport(Location location) {
        this.location = location;
        Bukkit.getServer().callEvent((PlayerMoveEvent) () -> this);
    }
    public double getHealth() { return health; }
    public void setHealth(double health) { this.health = health; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
