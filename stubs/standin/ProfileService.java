// Stand-in for the web profile service that gives player names' UUIDs: an HTTP server on this
// machine answering from the accounts it was started with.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.sun.net.httpserver.HttpServer;

public class ProfileService {

    /** Arguments: the port, then accounts as name=uuid. */
    public static void main(String[] args) throws IOException {
        Map<String, UUID> accounts = new HashMap<String, UUID>();
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split("=", 2);
            accounts.put(account[0], UUID.fromString(account[1]));
        }
        start(Integer.parseInt(args[0]), accounts);
        System.out.println("Listening on port " + args[0]);
    }

    /** Answers a JSON array of names with the profiles of those known, ignoring case. */
    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, Map<String, UUID> accounts) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JSONArray names = (JSONArray) JSONValue.parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JSONArray profiles = new JSONArray();
            for (Object name : names) {
                for (Map.Entry<String, UUID> account : accounts.entrySet()) {
                    if (account.getKey().equalsIgnoreCase((String) name)) {
                        JSONObject profile = new JSONObject();
                        profile.put("id", account.getValue().toString().replace("-", ""));
                        profiles.add(profile);
                    }
                }
            }
            byte[] body = profiles.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
