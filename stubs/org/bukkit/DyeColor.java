// Stand-in for the Bukkit API's DyeColor.
package org.bukkit;

public enum DyeColor {
    WHITE
}
