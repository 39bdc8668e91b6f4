// WorldGuard stand-in.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import java.util.HashMap;

public class RegionManager extends HashMap<String, ProtectedCuboidRegion> {

    /**
     * Matches the id exactly as given, whereas WorldGuard ignores case in region ids.
     */
    public ProtectedCuboidRegion getRegion(String id) { return get(id); }
}
