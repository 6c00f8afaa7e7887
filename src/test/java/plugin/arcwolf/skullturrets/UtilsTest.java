package plugin.arcwolf.skullturrets;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import standin.Launcher;
import standin.ProfileService;

/** Utils and FindUUID, with Steve and Steven online, Alex and a nameless player offline. */
public class UtilsTest {
    Player steve = new Player("Steve", UUID.randomUUID());
    OfflinePlayer alex = new OfflinePlayer("Alex", UUID.randomUUID());

    @Before
    public void start() throws Exception {
        // Enabling again re-reads config.yml, resetting PROFILE_URL and FORCE_ONLINE_UUID_CHECK
        // after uuidFromWeb changed them.
        Server server = Launcher.start(new File("target"), "2.5.0", true).getServer();
        // Steven is registered first, so a lookup by name prefix would meet him before Steve.
        server.addPlayer(new Player("Steven", UUID.randomUUID()));
        server.addPlayer(steve);
        server.addPlayer(alex);
        server.addPlayer(new OfflinePlayer(null, UUID.randomUUID()));
    }

    @Test
    public void playerLookups() {
        assertSame(steve, Utils.getPlayerFromUUID(steve.getUniqueId()));
        // Alex has been on the server but is offline, so only the offline lookup below finds him.
        assertNull(Utils.getPlayerFromUUID(alex.getUniqueId()));
        assertNull(Utils.getPlayerFromUUID(UUID.randomUUID()));
        assertSame(alex, Utils.getOfflinePlayerFromUUID(alex.getUniqueId()));
        assertSame(steve, Utils.getPlayer("Steve"));
        // Names must match exactly: other case or a prefix gives null.
        assertNull(Utils.getPlayer("steve"));
        assertNull(Utils.getPlayer("Ste"));
    }

    @Test
    public void clearBlockLeavesAir() {
        Block block = new Block(Material.STONE);
        Utils.clearBlock(block);
        assertEquals(Material.AIR, block.getType());
    }

    @Test
    public void uuidFromServer() throws Exception {
        assertEquals(steve.getUniqueId(), FindUUID.getUUIDFromPlayerName("Steve"));
        assertEquals(alex.getUniqueId(), FindUUID.getUUIDFromPlayerName("Alex"));
        // A name the server has never seen gets the offline-mode UUID built from "OfflinePlayer:"
        // plus the name.
        assertEquals(UUID.nameUUIDFromBytes("OfflinePlayer:Newcomer".getBytes(StandardCharsets.UTF_8)), FindUUID.getUUIDFromPlayerName("Newcomer"));
    }

    @Test
    public void uuidFromWeb() throws Exception {
        Map<String, UUID> accounts = new HashMap<String, UUID>();
        accounts.put("Steve", UUID.randomUUID());
        accounts.put("Alex", UUID.randomUUID());
        HttpServer service = ProfileService.start(0, accounts);
        try {
            SkullTurret.PROFILE_URL = "http://localhost:" + service.getAddress().getPort() + "/profiles/minecraft";
            SkullTurret.FORCE_ONLINE_UUID_CHECK = true;
            // With the online check forced, Steve gets the service's UUID rather than his server
            // one.
            assertEquals(accounts.get("Steve"), FindUUID.getUUIDFromPlayerName("Steve"));
            assertEquals(accounts.get("Alex"), FindUUID.getUUIDFromPlayerName("aLEX"));
            // The service answers an unknown name with an empty array, and the lookup then throws.
            assertThrows(IndexOutOfBoundsException.class, () -> FindUUID.getUUIDFromPlayerName("Nobody"));
        } finally {
            service.stop(0);
        }
    }
}
