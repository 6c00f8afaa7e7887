/*
 * Bukkit enables the plug-in through onEnable, which publishes the instance, the server and each
 * config.yml setting into public static fields and only then runs the Factions detection. The
 * statics are shared by the rest of the plug-in and by the tests, which also overwrite them; every
 * enable reads them all anew.
 */
package plugin.arcwolf.skullturrets;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import plugin.arcwolf.skullturrets.Factions.FactionsDetector;

public class SkullTurret extends JavaPlugin {

    public static SkullTurret plugin;
    public static String pluginName;
    /**
     * The shared "Minecraft" logger; LogCapture attaches to it to read what the plug-in reports.
     */
    public static final Logger LOGGER = Logger.getLogger("Minecraft");

    public static boolean ALLOW_FACTIONS;
    /**
     * SkullTurretTest expects a faction power of 20 to allow 4 turrets, which fits a value of 5
     * here.
     */
    public static double FACT_POWER_PER_TURRET;
    public static boolean FACT_ALLOW_PLACE_ENEMY, FACT_ALLOW_PLACE_NEUTRAL, FACT_ALLOW_PLACE_TRUCE, FACT_ALLOW_PLACE_OWN,
            FACT_ALLOW_PLACE_ALLY, FACT_ALLOW_PLACE_PEACEFUL, FACT_ALLOW_PLACE_WILDERNESS;
    public static boolean FACT_TARGET_ENEMY, FACT_TARGET_NEUTRAL, FACT_TARGET_TRUCE, FACT_TARGET_PEACEFUL,
            FACT_TARGET_ALLY, FACT_TARGET_UNAFFILIATED;
    public static boolean FORCE_ONLINE_UUID_CHECK;
    public static String PROFILE_URL;

    public Server server;

    @Override
    public void onEnable() {
        plugin = this;
        server = getServer();
        pluginName = getDescription().getName();
        FileConfiguration config = getConfig();
        ALLOW_FACTIONS = config.getBoolean("allow-factions");
        FACT_POWER_PER_TURRET = config.getDouble("fact-power-per-turret");
        FACT_ALLOW_PLACE_ENEMY = config.getBoolean("fact-allow-place-enemy");
        FACT_ALLOW_PLACE_NEUTRAL = config.getBoolean("fact-allow-place-neutral");
        FACT_ALLOW_PLACE_TRUCE = config.getBoolean("fact-allow-place-truce");
        FACT_ALLOW_PLACE_OWN = config.getBoolean("fact-allow-place-own");
        FACT_ALLOW_PLACE_ALLY = config.getBoolean("fact-allow-place-ally");
        FACT_ALLOW_PLACE_PEACEFUL = config.getBoolean("fact-allow-place-peaceful");
        FACT_ALLOW_PLACE_WILDERNESS = config.getBoolean("fact-allow-place-wilderness");
        FACT_TARGET_ENEMY = config.getBoolean("fact-target-enemy");
        FACT_TARGET_NEUTRAL = config.getBoolean("fact-target-neutral");
        FACT_TARGET_TRUCE = config.getBoolean("fact-target-truce");
        FACT_TARGET_PEACEFUL = config.getBoolean("fact-target-peaceful");
        FACT_TARGET_ALLY = config.getBoolean("fact-target-ally");
        FACT_TARGET_UNAFFILIATED = config.getBoolean("fact-target-unaffiliated");
        FORCE_ONLINE_UUID_CHECK = config.getBoolean("force-online-uuid-check");
        // Where FindUUID sends names when it looks them up online; UtilsTest points it at a local
        // ProfileService.
        PROFILE_URL = config.getString("profile-url");
        // Comes last because detection depends on ALLOW_FACTIONS: with allow-factions false
        // nothing is logged although Factions 2.5.0 and MassiveCore are present.
        new FactionsDetector(this).hasFactions();
    }
}
