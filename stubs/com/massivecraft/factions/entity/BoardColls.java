// Stand-in for the Factions 2.5 plug-in's board: which faction has claimed each chunk.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.massivecore.ps.PS;

public class BoardColls {
    private static final BoardColls INSTANCE = new BoardColls();
    private final Map<PS, Faction> claims = new HashMap<PS, Faction>();

    public static BoardColls get() {
        return INSTANCE;
    }

    public Faction getFactionAt(PS ps) {
        return claims.getOrDefault(ps, Faction.NONE);
    }

    public void setFactionAt(PS ps, Faction faction) {
        claims.put(ps, faction);
    }
}
