// WorldGuard stand-in.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public class ProtectedCuboidRegion {

    private final Location min, max;

    /**
     * Stores the corners as given and takes no id, unlike WorldGuard, which takes an id and sorts
     * the corners.
     */
    public ProtectedCuboidRegion(Location min, Location max) {
        this.min = min;
        this.max = max;
    }
    public Location getMinimumPoint() { return min; }
    public Location getMaximumPoint() { return max; }
}
