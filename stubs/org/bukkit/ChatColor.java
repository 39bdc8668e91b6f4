// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {

    BLUE;

    @Override
    public String toString() { return "\u00a79"; }
}
