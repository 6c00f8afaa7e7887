/*
 * Enables the plug-in through Launcher in setups where Factions support must stay off, then checks
 * the exact log and that the upkeep check refuses a turret with an unknown owner.
 */
package plugin.arcwolf.skullturrets.Factions;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugin.arcwolf.skullturrets.LogCapture;
import plugin.arcwolf.skullturrets.PlacedSkull;
import standin.Launcher;

/** None of these finds Factions, so FactionsDetector's flag is never set in this JVM. */
public class FactionsDetectorTest {
    /**
     * A fresh empty plugins folder per test, so only factionsSupportOffInConfig lays a config.yml
     * over the bundled defaults.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Created before the launch in each test, so its text holds only that launch's messages.
     */
    private final LogCapture log = new LogCapture();

    private void assertNotFound(String factionsVersion, boolean massiveCore, String expectedLog) throws Exception {
        Launcher.start(plugins.getRoot(), factionsVersion, massiveCore);
        assertEquals(expectedLog, log.text.toString());
        // Factions25Utils would keep the skull of an unknown owner (true).
        assertFalse(FactionsDetector.factionTest(1, new PlacedSkull(new Location(new World("world"), 0, 64, 0), UUID.randomUUID())));
    }

    @Test
    public void olderVersion() throws Exception {
        assertNotFound("2.4.1", true, "");
    }

    @Test
    public void versionWithoutDotWarns() throws Exception {
        // Unlike 2.4.1 above, which is refused silently, a version without a dot is refused with a
        // warning.
        assertNotFound("2", true, "SkullTurret: Found factions version 2 expected 2.5.0 or greater. Factions support not enabled.\n");
    }

    @Test
    public void noMassiveCore() throws Exception {
        assertNotFound("2.5.0", false, "");
    }

    @Test
    public void factionsSupportOffInConfig() throws Exception {
        File dataFolder = plugins.newFolder("SkullTurret");
        Files.write(new File(dataFolder, "config.yml").toPath(), "allow-factions: false\n".getBytes());
        assertNotFound("2.5.0", true, "");
    }
}
