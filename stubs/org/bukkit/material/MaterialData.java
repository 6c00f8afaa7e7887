// Stand-in for the Bukkit API's MaterialData: the data of a block.
package org.bukkit.material;

public class MaterialData implements Cloneable {

    @Override
    public MaterialData clone() {
        try {
            return (MaterialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
