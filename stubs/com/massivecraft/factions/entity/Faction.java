// Stand-in for the Factions 2.5 plug-in's Faction: its power, flags and relation wishes.
package com.massivecraft.factions.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;

public class Faction {
    /** The wilderness: the faction of unclaimed land and of players in no faction. */
    public static final Faction NONE = new Faction();

    private double power;
    private final Set<FFlag> flags = EnumSet.noneOf(FFlag.class);
    private final Map<Faction, Rel> relationWishes = new HashMap<Faction, Rel>();

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public boolean getFlag(FFlag flag) {
        return flags.contains(flag);
    }

    public void setFlag(FFlag flag, boolean value) {
        if (value) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public boolean isNone() {
        return this == NONE;
    }

    public Rel getRelationWish(Faction faction) {
        return relationWishes.getOrDefault(faction, Rel.NEUTRAL);
    }

    public void setRelationWish(Faction faction, Rel wish) {
        relationWishes.put(faction, wish);
    }
}
