// Stand-in for the Bukkit API's Plugin: a loaded plug-in and its description.
package org.bukkit.plugin;

public class Plugin {
    protected PluginDescriptionFile description;

    public Plugin(PluginDescriptionFile description) {
        this.description = description;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }
}
