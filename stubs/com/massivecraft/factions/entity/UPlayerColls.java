// Stand-in for the Factions 2.5 plug-in's player records, by name; one set serves every world.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public class UPlayerColls {
    private static final UPlayerColls INSTANCE = new UPlayerColls();
    private final Map<String, UPlayer> players = new HashMap<String, UPlayer>();

    public static UPlayerColls get() {
        return INSTANCE;
    }

    public Map<String, UPlayer> getForWorld(String worldName) {
        return players;
    }
}
