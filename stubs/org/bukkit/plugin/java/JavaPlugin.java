// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, set up by the host.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin extends Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Bukkit's JavaPlugin throws unless its plug-in class loader loaded it; this stub checks
     * nothing.
     */
    public JavaPlugin() {
        super(null);
    }

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void onEnable() {
    }
}
