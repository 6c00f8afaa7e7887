// Stand-in for the Bukkit API's Server: its worlds, plug-ins and the players who have been on it.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<World> worlds = new ArrayList<World>();
    private final List<OfflinePlayer> players = new ArrayList<OfflinePlayer>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    /** Stand-in only: a player has been on the server; a Player is online. */
    public void addPlayer(OfflinePlayer player) {
        players.add(player);
    }

    public Player[] getOnlinePlayers() {
        List<Player> online = new ArrayList<Player>();
        for (OfflinePlayer player : players) {
            if (player.isOnline()) {
                online.add(player.getPlayer());
            }
        }
        return online.toArray(new Player[0]);
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return players.toArray(new OfflinePlayer[0]);
    }

    public Player getPlayer(String name) {
        return getOfflinePlayer(name).getPlayer();
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (OfflinePlayer player : players) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** Else a new player with the UUID of an offline-mode server. */
    public OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer player : players) {
            if (name.equalsIgnoreCase(player.getName())) {
                return player;
            }
        }
        return new OfflinePlayer(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }
}
