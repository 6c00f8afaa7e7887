// Stand-in for MassiveCore's PS: the world and chunk of a location.
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

public final class PS {
    private final String world;
    private final int chunkX, chunkZ;

    private PS(String world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public static PS valueOf(Location location) {
        // Unlike MassiveCore's, this PS keeps only world and chunk, so same-chunk locations are
        // equal.
        return new PS(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PS)) {
            return false;
        }
        PS ps = (PS) o;
        return world.equals(ps.world) && chunkX == ps.chunkX && chunkZ == ps.chunkZ;
    }

    @Override
    public int hashCode() {
        return (world.hashCode() * 31 + chunkX) * 31 + chunkZ;
    }
}
