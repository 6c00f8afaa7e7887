package plugin.arcwolf.skullturrets;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.material.Wool;

public class Utils {

    /**
     * Returns a player object using the UUID. Returns null if no player was found with the UUID.
     */
    public static Player getPlayerFromUUID(UUID uuid) {
        OfflinePlayer oPlayer = SkullTurret.plugin.getServer().getOfflinePlayer(uuid);
        // Only an online player yields a Player; an offline or unknown UUID gives null.
        if (oPlayer == null || !oPlayer.isOnline()) {
            return null;
        } else {
            return oPlayer.getPlayer();
        }
    }

    /**
     * Returns a offplayer object using the UUID.
     */
    public static OfflinePlayer getOfflinePlayerFromUUID(UUID uuid) {
        return SkullTurret.plugin.getServer().getOfflinePlayer(uuid);
    }

    /**
     * Returns the online player whose name exactly matches the given name, or null if there is none.
     */
    public static Player getPlayer(String name) {
        // matchPlayer can return partial matches, so only an exact, case-sensitive name is
        // accepted.
        for (Player test : Bukkit.matchPlayer(name)) {
            if (test.getName().equals(name)) {
                return test;
            }
        }
        return null;
    }

    /**
     * Clears a block
     * @param block to clear
     */
    public static void clearBlock(Block block) {
        // The block passes through white wool, with that state written back, before it becomes
        // air. This replaces its old data value before the final change.
        block.setType(Material.WOOL);
        BlockState state = block.getState();
        Wool wool = (Wool) state.getData();
        wool.setColor(DyeColor.WHITE);
        state.update();
        block.setType(Material.AIR);
    }
}
