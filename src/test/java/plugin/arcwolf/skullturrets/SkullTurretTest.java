package plugin.arcwolf.skullturrets;

import static org.junit.Assert.*;

import java.io.File;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.massivecore.ps.PS;

import plugin.arcwolf.skullturrets.Factions.Factions25Utils;
import plugin.arcwolf.skullturrets.Factions.FactionsDetector;
import standin.Launcher;

/**
 * Started with Factions 2.5.0. Faction i claims chunk i; to faction 0, the owners', 1 is an enemy
 * by 0's lesser wish, 2 an ally, 3 a truce by 0's lesser wish, 4 peaceful though 0 wishes it an
 * enemy, 5 neutral, 6 wilderness. players[i] is of faction i.
 */
public class SkullTurretTest {
    /**
     * Built at class loading, before start() enables the plug-in, so it catches the startup
     * messages.
     */
    static LogCapture log = new LogCapture();
    static Server server;
    static Faction[] factions = new Faction[7];
    static Player[] players = new Player[7];
    static Player steve = new Player("Steve", UUID.randomUUID());
    static OfflinePlayer olga = new OfflinePlayer("Olga", UUID.randomUUID());

    @BeforeClass
    public static void start() throws Exception {
        server = Launcher.start(new File("target"), "2.5.0", true).getServer();
        for (int i = 0; i < 7; i++) {
            // Chunk 6 gets Faction.NONE, the wilderness, so players[6] is in no faction.
            factions[i] = i < 6 ? new Faction() : Faction.NONE;
            BoardColls.get().setFactionAt(PS.valueOf(at(i)), factions[i]);
            players[i] = new Player("Player" + i, UUID.randomUUID());
            server.addPlayer(players[i]);
            UPlayer.get(players[i]).setFaction(factions[i]);
        }
        wish(1, Rel.ENEMY, Rel.ALLY);
        wish(2, Rel.ALLY, Rel.ALLY);
        wish(3, Rel.TRUCE, Rel.ALLY);
        wish(4, Rel.ENEMY, Rel.NEUTRAL);
        factions[4].setFlag(FFlag.PEACEFUL, true);
        // The two turret owners join faction 0 with players[0]; Steve is online, Olga only an
        // OfflinePlayer.
        for (OfflinePlayer owner : new OfflinePlayer[] { steve, olga }) {
            server.addPlayer(owner);
            UPlayer.get(owner).setFaction(factions[0]);
        }
    }

    static void wish(int i, Rel ownersWish, Rel theirWish) {
        factions[0].setRelationWish(factions[i], ownersWish);
        factions[i].setRelationWish(factions[0], theirWish);
    }

    static Location at(int chunk) {
        // Block x of chunk * 16 + 3 lies in chunk number chunk, e.g. 2 gives x 35 and 35 >> 4 = 2;
        // z 5 keeps every point in chunk row 0.
        return new Location(server.getWorlds().get(0), chunk * 16 + 3, 64, 5);
    }

    @Test
    public void startFindsFactionsAndReadsConfig() {
        assertTrue(log.text.toString().contains("SkullTurret: Found factions version 2.5.0"));
        assertEquals("https://api.mojang.com/profiles/minecraft", SkullTurret.PROFILE_URL);
    }

    @Test
    public void turretAllowanceIsPowerOverPowerPerTurret() {
        factions[0].setPower(20);
        assertEquals(4.0, Factions25Utils.getMaxPlayerTurrets(steve), 0);
    }

    @Test
    public void upkeep() {
        PlacedSkull home = new PlacedSkull(at(0), steve.getUniqueId());
        assertTrue(FactionsDetector.factionTest(1000, home));
        assertEquals(0, home.getDeathTimer());

        // In the enemy's chunk the first check starts the timer at 1000; 1000 + 119999 passes and
        // 1000 + 120000 fails, so the grace is 120000 ms under doDeathRattle's strict less-than.
        PlacedSkull raid = new PlacedSkull(at(1), steve.getUniqueId());
        assertTrue(FactionsDetector.factionTest(1000, raid));
        assertEquals(1000, raid.getDeathTimer());
        assertTrue(FactionsDetector.factionTest(1000 + 119999, raid));
        assertFalse(FactionsDetector.factionTest(1000 + 120000, raid));

        // Olga is offline, yet her turret still starts its timer.
        PlacedSkull offlineOwners = new PlacedSkull(at(1), olga.getUniqueId());
        assertTrue(FactionsDetector.factionTest(5000, offlineOwners));
        assertEquals(5000, offlineOwners.getDeathTimer());

        // An owner without a record neither fails nor starts a timer.
        PlacedSkull strangers = new PlacedSkull(at(1), UUID.randomUUID());
        assertTrue(FactionsDetector.factionTest(5000, strangers));
        assertEquals(0, strangers.getDeathTimer());
    }

    @Test
    public void targeting() {
        PlacedSkull skull = new PlacedSkull(at(0), steve.getUniqueId());
        assertTrue(FactionsDetector.isFactionAlligned(steve, skull));
        // Expected per faction index: the owners, the ally, the truce and the peaceful faction are
        // aligned; the enemy, the neutral faction and players[6] are not.
        boolean[] aligned = { true, false, true, true, true, false, false };
        for (int i = 0; i < 7; i++) {
            assertEquals("player " + i, aligned[i], FactionsDetector.isFactionAlligned(players[i], skull));
        }
        // With neutral targeting off the neutral player becomes aligned but players[6] does not,
        // and the flag stays off for the rest of the run.
        SkullTurret.FACT_TARGET_NEUTRAL = false;
        assertTrue(FactionsDetector.isFactionAlligned(players[5], skull));
        assertFalse(FactionsDetector.isFactionAlligned(players[6], skull));
        assertFalse(FactionsDetector.isFactionAlligned(new Player("Nomad", UUID.randomUUID()), new PlacedSkull(at(6), players[6].getUniqueId())));
    }

    @Test
    public void placement() {
        // Steve may place only in his own chunk 0, the ally's 2 and the wilderness 6.
        boolean[] forbidden = { false, true, false, true, true, true, false };
        for (int i = 0; i < 7; i++) {
            assertEquals("chunk " + i, forbidden[i], FactionsDetector.wrongFaction(steve, at(i)));
        }
        // A null player is not refused, even on the enemy's chunk.
        assertFalse(FactionsDetector.wrongFaction(null, at(1)));
    }
}
