// Stand-in for the Bukkit API's BlockState: a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {
    private final Block block;
    private final Material type;
    private final MaterialData data;

    BlockState(Block block, Material type, MaterialData data) {
        this.block = block;
        this.type = type;
        this.data = data;
    }

    public MaterialData getData() {
        return data;
    }

    public boolean update() {
        block.set(type, data);
        return true;
    }
}
