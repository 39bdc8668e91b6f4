// Bukkit stand-in.
package org.bukkit;

public enum Material {

    /**
     * Only eight of Bukkit's many Material constants exist here.
     */
    AIR, BEDROCK, LAVA, RED_SANDSTONE, SAND, STATIONARY_LAVA, STATIONARY_WATER, WATER
}
