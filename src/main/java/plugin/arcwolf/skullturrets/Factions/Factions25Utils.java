/*
 * Decides whether skull turrets may be placed, keep standing, or spare a player, based on land
 * ownership and relations between factions, and caps turret count by faction power. The placement
 * check is run twice: once when a turret is placed (wrongFaction, keyed on the clicked location)
 * and again over time for turrets already placed (factionTest). Both use the same ordered chain of
 * placement flags and share getFactionRelations. The owner's faction member is taken from the
 * online player, or else from the offline player's name in the per-world collection.
 * isFactionAlligned uses the targeting flags to decide whether a player is spared.
 */
package plugin.arcwolf.skullturrets.Factions;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.factions.entity.UPlayerColls;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.SkullTurret;
import plugin.arcwolf.skullturrets.Utils;

public class Factions25Utils {

    /**
     * Divides the player's faction power by the power each turret needs and does not round, so a
     * faction power of 20 with 5 per turret gives 4.0, and 22 gives 4.4.
     */
    public static double getMaxPlayerTurrets(Player player) {
        UPlayer uPlayer = UPlayer.get(player);
        double factionPower = uPlayer.getFaction().getPower();
        double powerPerSkull = SkullTurret.FACT_POWER_PER_TURRET;
        return factionPower / powerPerSkull;
    }

    /**
     * Returns true whenever there is nothing to judge: no faction at the turret's location, an
     * owner that cannot be resolved, no owner faction, or an exception from the Factions calls.
     * Otherwise it returns the death-rattle result for the first forbidden case.
     */
    public static boolean factionTest(long cTime, PlacedSkull pc) {
        Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(pc.getLocation()));
        if (testFaction != null) {
            Player owner = Utils.getPlayerFromUUID(pc.getSkullCreator());
            UPlayer ownerUPlayer = null;
            if (owner != null) {
                ownerUPlayer = UPlayer.get(owner);
            } else {
                OfflinePlayer oPlayer = Utils.getOfflinePlayerFromUUID(pc.getSkullCreator());
                if (oPlayer == null) {
                    return true;
                }
                // An offline owner has no live player object, so their faction member is looked up
                // by name in the collection for the turret's world.
                ownerUPlayer = UPlayerColls.get().getForWorld(pc.getWorld().getName()).get(oPlayer.getName());
            }
            if (ownerUPlayer != null) {
                Faction ownerFaction = ownerUPlayer.getFaction();
                if (ownerFaction != null) {
                    try {
                        boolean isEnemy = getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY;
                        boolean isNeutral = getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL;
                        boolean isTruce = getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE;
                        boolean isOwnFaction = testFaction.equals(ownerFaction);
                        boolean isAlly = getFactionRelations(ownerFaction, testFaction) == Rel.ALLY;
                        boolean isPeaceful = testFaction.getFlag(FFlag.PEACEFUL);
                        boolean isWilderness = testFaction.isNone();

                        // The branches are checked in order and only the first match counts. The
                        // neutral branch skips wilderness, so wilderness land is ruled only by its
                        // own flag. The window passed to doDeathRattle is 2 × 60000 = 120000 ms,
                        // which is two minutes.
                        if (!SkullTurret.FACT_ALLOW_PLACE_ENEMY && isEnemy) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_NEUTRAL && isNeutral && !isWilderness) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_TRUCE && isTruce) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_OWN && isOwnFaction) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_ALLY && isAlly) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_PEACEFUL && isPeaceful) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        } else if (!SkullTurret.FACT_ALLOW_PLACE_WILDERNESS && isWilderness) {
                            return pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60000);
                        }
                    } catch (Exception e) {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A true result marks the player as aligned with the turret's owner, meaning not a target;
     * false means they may be targeted. An owner or test player that cannot be resolved gives
     * false.
     */
    public static boolean isFactionAlligned(Player player, PlacedSkull pc) {
        Player owner = Utils.getPlayerFromUUID(pc.getSkullCreator());
        UPlayer ownerUPlayer = null;
        if(owner != null) {
            ownerUPlayer = UPlayer.get(owner);
        } else {
            OfflinePlayer oPlayer = Utils.getOfflinePlayerFromUUID(pc.getSkullCreator());
            if (oPlayer == null) {
                return false;
            }
            ownerUPlayer = UPlayerColls.get().getForWorld(pc.getWorld().getName()).get(oPlayer.getName());
        }

        if(ownerUPlayer == null) {
            return false;
        }
        UPlayer testUPlayer = UPlayer.get(player);
        if(testUPlayer == null) {
            return false;
        }
        if(testUPlayer.equals(ownerUPlayer)) {
            return true;
        }

        Faction testFaction = testUPlayer.getFaction();

        if(SkullTurret.FACT_TARGET_UNAFFILIATED && testFaction == null) {
            return false;
        }

        Faction ownerFaction = ownerUPlayer.getFaction();

        // Members of the same faction are aligned, except when unaffiliated targeting is on and
        // that shared faction is the "none" faction. Players without a faction are therefore not
        // protected from each other.
        if(testFaction.equals(ownerFaction) && !(SkullTurret.FACT_TARGET_UNAFFILIATED && testFaction.isNone())) {
            return true;
        }
        
        if(SkullTurret.FACT_TARGET_UNAFFILIATED && ownerFaction == null) {
            return false;
        }

        // Each enabled targeting flag whose relation matches makes the player a target. A player
        // is aligned only if no enabled flag matches.
        if (SkullTurret.FACT_TARGET_ENEMY && getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY) {
            return false;
        }
        if (SkullTurret.FACT_TARGET_NEUTRAL && getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL) {
            return false;
        }
        if (SkullTurret.FACT_TARGET_TRUCE && getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE) {
            return false;
        }
        if (SkullTurret.FACT_TARGET_PEACEFUL && testFaction.getFlag(FFlag.PEACEFUL)) {
            return false;
        }
        if (SkullTurret.FACT_TARGET_ALLY && getFactionRelations(ownerFaction, testFaction) == Rel.ALLY) {
            return false;
        }
        if (SkullTurret.FACT_TARGET_UNAFFILIATED && testFaction.isNone()) {
            return false;
        }

        return true;
    }

    /**
     * Runs the same ordered placement chain as factionTest at the clicked location, but returns
     * true when placement is forbidden instead of starting a death rattle. It returns false when
     * there is no faction there, no owner, or no faction member for the owner.
     */
    public static boolean wrongFaction(Player owner, Location click) {
        Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(click));
        if (testFaction != null && owner != null) {
            UPlayer ownerUPlayer = UPlayer.get(owner);
            if(ownerUPlayer == null) return false;
            Faction ownerFaction = ownerUPlayer.getFaction();
            
            boolean isEnemy = getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY;
            boolean isNeutral = getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL;
            boolean isTruce = getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE;
            boolean isOwnFaction = testFaction.equals(ownerFaction);
            boolean isAlly = getFactionRelations(ownerFaction, testFaction) == Rel.ALLY;
            boolean isPeaceful = testFaction.getFlag(FFlag.PEACEFUL);
            boolean isWilderness = testFaction.isNone();

            if (!SkullTurret.FACT_ALLOW_PLACE_ENEMY && isEnemy) {
                System.out.println("Enemy Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_NEUTRAL && isNeutral && !isWilderness) {
                System.out.println("Neutral Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_TRUCE && isTruce) {
                System.out.println("Truce Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_OWN && isOwnFaction) {
                System.out.println("Own Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_ALLY && isAlly) {
                System.out.println("Ally Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_PEACEFUL && isPeaceful) {
                System.out.println("Peaceful Place true");
                return true;
            } else if (!SkullTurret.FACT_ALLOW_PLACE_WILDERNESS && isWilderness) {
                System.out.println("Wilderness Place true");
                return true;
            }
        }
        return false;
    }

    /**
     * A missing faction counts as NEUTRAL and the same faction counts as MEMBER. A peaceful flag
     * on either side forces TRUCE. Otherwise it returns whichever relation wish Rel.isLessThan
     * ranks lower. When both wishes are equal, the second faction's wish is returned.
     */
    private static Rel getFactionRelations(Faction first, Faction second) {
        if (first == null || second == null) {
            return Rel.NEUTRAL;
        } else if (first.equals(second)) {
            return Rel.MEMBER;
        }
        if (first.getFlag(FFlag.PEACEFUL) || second.getFlag(FFlag.PEACEFUL)) {
            return Rel.TRUCE;
        }
        Rel firstToSecondRel = first.getRelationWish(second);
        Rel secondToFirstRel = second.getRelationWish(first);
        return firstToSecondRel.isLessThan(secondToFirstRel) ? firstToSecondRel : secondToFirstRel;
    }
}
