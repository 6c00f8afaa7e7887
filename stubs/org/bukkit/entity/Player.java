// Stand-in for the Bukkit API's Player: a player who is online.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class Player extends OfflinePlayer {

    public Player(String name, UUID uuid) {
        super(name, uuid);
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public Player getPlayer() {
        return this;
    }
}
