// Stand-in for the Factions 2.5 plug-in's UPlayer: a player's faction record.
package com.massivecraft.factions.entity;

import org.bukkit.OfflinePlayer;

public class UPlayer {
    private Faction faction = Faction.NONE;

    /** The player's record, made on first use. */
    public static UPlayer get(OfflinePlayer player) {
        return UPlayerColls.get().getForWorld(null).computeIfAbsent(player.getName(), name -> new UPlayer());
    }

    public Faction getFaction() {
        return faction;
    }

    public void setFaction(Faction faction) {
        this.faction = faction;
    }
}
