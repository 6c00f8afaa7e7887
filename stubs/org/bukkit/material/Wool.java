// Stand-in for the Bukkit API's Wool: the data of a wool block.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Wool extends MaterialData {
    private DyeColor color;

    public void setColor(DyeColor color) {
        this.color = color;
    }
}
