// Stand-in for the Bukkit API: static calls answered by the one server that the host has set up.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player[] getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return server.getOfflinePlayers();
    }

    /** The online players whose names start with the text, ignoring case. */
    public static List<Player> matchPlayer(String name) {
        List<Player> matches = new ArrayList<Player>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                matches.add(player);
            }
        }
        return matches;
    }
}
