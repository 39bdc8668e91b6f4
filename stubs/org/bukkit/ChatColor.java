// Bukkit stand-in.
package org.bukkit;

public class ChatColor {

    /**
     * Bukkit's ChatColor is an enum; here BLUE is a String.
     */
    public static final String BLUE = "\u00a79";
}
