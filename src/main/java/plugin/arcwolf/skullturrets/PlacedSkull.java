package plugin.arcwolf.skullturrets;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class PlacedSkull {
    private final Location location;
    private final UUID skullCreator;
    private long deathTimer = 0;

    public PlacedSkull(Location location, UUID skullCreator) {
        this.location = location;
        this.skullCreator = skullCreator;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public UUID getSkullCreator() {
        return skullCreator;
    }

    public long getDeathTimer() {
        return deathTimer;
    }

    /**
     * The grace time of a turret where it may not stand: a deathTimer of 0 starts it at cTime, and
     * it answers false once rattleTime ms have run out.
     */
    public boolean doDeathRattle(long deathTimer, long cTime, int rattleTime) {
        if (deathTimer == 0) {
            this.deathTimer = cTime;
            return true;
        }
        return cTime - deathTimer < rattleTime;
    }
}
