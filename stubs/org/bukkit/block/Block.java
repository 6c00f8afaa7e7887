// Stand-in for the Bukkit API's Block: a type, and its data (a Wool for wool).
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Wool;

public class Block {
    private Material type;
    private MaterialData data;

    public Block(Material type) {
        setType(type);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        set(type, type == Material.WOOL ? new Wool() : new MaterialData());
    }

    void set(Material type, MaterialData data) {
        this.type = type;
        this.data = data;
    }

    /** A snapshot of the block, written back by BlockState.update(). */
    public BlockState getState() {
        return new BlockState(this, type, data.clone());
    }
}
