// Stand-in for the Minecraft server: sets up a server with one world and the Factions and
// MassiveCore plug-ins, then loads and enables the plug-in that plugin.yml names.
package standin;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import plugin.arcwolf.skullturrets.FindUUID;

public class Launcher {

    /** Arguments: the Factions version (2.5.0 when none is given), then names to look up. */
    public static void main(String[] args) throws Exception {
        start(new File("plugins"), args.length > 0 ? args[0] : "2.5.0", true);
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + ": " + FindUUID.getUUIDFromPlayerName(args[i]));
        }
    }

    /** Enables the plug-in with its data folder in pluginsFolder. */
    public static JavaPlugin start(File pluginsFolder, String factionsVersion, boolean massiveCore) throws Exception {
        Server server = new Server();
        server.getWorlds().add(new World("world"));
        Bukkit.setServer(server);
        server.getPluginManager().addPlugin(new Plugin(new PluginDescriptionFile("Factions", factionsVersion)));
        if (massiveCore) {
            server.getPluginManager().addPlugin(new Plugin(new PluginDescriptionFile("MassiveCore", "2.5.0")));
        }
        Map<String, Object> yml = new Yaml().load(Launcher.class.getResourceAsStream("/plugin.yml"));
        PluginDescriptionFile description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
        return plugin;
    }
}
