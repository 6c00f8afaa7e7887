/*
 * Turns Factions support on or off and forwards faction checks to Factions25Utils only once
 * support is confirmed. hasFactions requires both the config switch and a detected Factions
 * version of at least 2.5 with MassiveCore present. The result is kept in a static flag that all
 * instances and the static delegates share. Until detection succeeds, each delegate returns false.
 */
package plugin.arcwolf.skullturrets.Factions;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.SkullTurret;

public class FactionsDetector {

    /**
     * This flag only ever goes from false to true, so a successful detection is cached. A failed
     * detection is retried on every call.
     */
    private static boolean factions25 = false;
    private SkullTurret instance;

    public FactionsDetector(SkullTurret instance) {
        this.instance = instance;
    }

    public boolean hasFactions() {
        if (SkullTurret.ALLOW_FACTIONS && hasFactions25()) {
            return true;
        }
        return false;
    }

    private boolean hasFactions25() {
        if (!factions25) {
            // The version string is split on dots. For "2.5.1" the major is 2 and the minor is 5,
            // so support is enabled. "2.4" is left disabled without a warning. "3" has no minor
            // part, so split[1] throws and only the warning is logged.
            if(instance.server.getPluginManager().getPlugin("Factions") != null && instance.server.getPluginManager().getPlugin("MassiveCore") != null) {
                String version = instance.server.getPluginManager().getPlugin("Factions").getDescription().getVersion();
                try {
                    String[] split = version.split("\\.");
                    int majorVersion = Integer.parseInt(split[0].trim());
                    int minorVersion = Integer.parseInt(split[1].trim());
                    
                    if (majorVersion > 2 || majorVersion == 2 && minorVersion >= 5) {
                        SkullTurret.LOGGER.info(SkullTurret.pluginName + ": Found factions version " + version);
                        factions25 = true;
                    }
                } catch (Exception e) {
                    SkullTurret.LOGGER.warning(SkullTurret.pluginName + ": Found factions version " + version + " expected 2.5.0 or greater. Factions support not enabled.");
                }
            }
        }
        return factions25;
    }

    /**
     * If support was never detected this returns false, unlike Factions25Utils.factionTest, which
     * returns true when it has nothing to judge.
     */
    public static boolean factionTest(long cTime, PlacedSkull pc) {
        if (factions25) {
            return Factions25Utils.factionTest(cTime, pc);
        } else {
            return false;
        }
    }

    public static boolean isFactionAlligned(Player player, PlacedSkull pc) {
        if (factions25) {
            return Factions25Utils.isFactionAlligned(player, pc);
        }
        return false;
    }

    public static boolean wrongFaction(Player owner, Location click) {
        if (factions25) {
            return Factions25Utils.wrongFaction(owner, click);
        }
        return false;
    }
}
