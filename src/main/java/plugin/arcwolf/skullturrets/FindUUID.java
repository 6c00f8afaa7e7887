/*
 * Resolves a player name to a UUID, either from the server's known players or from a remote
 * profile service. call() sends a POST with a one-name JSON array to SkullTurret.PROFILE_URL. It
 * reads the "id" field of the first returned profile and rebuilds the dashed UUID form from it.
 * getUUIDFromPlayerName runs this remote lookup synchronously on the calling thread when
 * FORCE_ONLINE_UUID_CHECK is set.
 */
package plugin.arcwolf.skullturrets;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

public class FindUUID implements Callable<UUID> {
    private final String name;

    public FindUUID(String name) {
        this.name = name;
    }

    public UUID call() throws Exception {
        JSONParser jsonParser = new JSONParser();

        URL url = new URL(SkullTurret.PROFILE_URL);
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        httpConnection.setRequestMethod("POST");
        httpConnection.setRequestProperty("Content-Type", "application/json");
        httpConnection.setUseCaches(false);
        httpConnection.setDoInput(true);
        httpConnection.setDoOutput(true);

        // JSONValue.escape makes the name safe to place inside the JSON string literal, giving a
        // body such as ["Steve"].
        String jsonString = "[\"" + JSONValue.escape(name) + "\"]";

        //Send request
        OutputStream outputStream = httpConnection.getOutputStream();
        outputStream.write(jsonString.getBytes());
        outputStream.flush();
        outputStream.close();

        JSONArray jsonArray;
        try (InputStreamReader reader = new InputStreamReader(httpConnection.getInputStream())) {
            jsonArray = (JSONArray) jsonParser.parse(reader);
        }
        // If the response array is empty, get(0) throws and the exception reaches the caller,
        // since call() declares Exception.
        JSONObject userProfile = (JSONObject) jsonArray.get(0);
        String id = (String) userProfile.get("id");
        // The id comes back as 32 hex digits without dashes. Splitting it at 8, 12, 16 and 20
        // gives the 8-4-4-4-12 groups that UUID.fromString expects.
        UUID uuid = UUID.fromString(id.substring(0, 8) + "-" + id.substring(8, 12) + "-" + id.substring(12, 16) + "-" + id.substring(16, 20) + "-" + id.substring(20, 32));
        // Every successful remote lookup is followed by a 100 ms pause.
        Thread.sleep(100);
        return uuid;
    }

    public static UUID getUUIDFromPlayerName(String name) throws Exception {
        if(!SkullTurret.FORCE_ONLINE_UUID_CHECK){
            for (Player op : Bukkit.getOnlinePlayers()) {
                if (op.getName().equals(name)) {
                    return op.getUniqueId();
                }
            }
            // Comparing with name.equals avoids calling a method on an offline player whose name
            // is null. The online and offline scans match names exactly and are case-sensitive.
            for (OfflinePlayer op : Bukkit.getOfflinePlayers()) {
                if (name.equals(op.getName())) {
                    return op.getUniqueId();
                }
            }
            // If neither scan finds the name, the server is asked directly. A non-null offline
            // player from getOfflinePlayer(name) gives a UUID even for a name the scans did not
            // match.
            Player player = SkullTurret.plugin.getServer().getPlayer(name);
            if (player == null) {
                OfflinePlayer oPlayer = SkullTurret.plugin.getServer().getOfflinePlayer(name);
                if (oPlayer != null) {
                    return oPlayer.getUniqueId();
                } else {
                    return null;
                }
            } else {
                return player.getUniqueId();
            }
        } else {
            return new FindUUID(name).call();
        }
    }
}
