// Stand-in for the Bukkit API's FileConfiguration: a plug-in's settings, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<String, Object>();

    /** The defaults, with the file's values over them when the file exists. */
    public FileConfiguration(InputStream defaults, File file) {
        values.putAll(new Yaml().<Map<String, Object>>load(defaults));
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.putAll(new Yaml().<Map<String, Object>>load(in));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public double getDouble(String path) {
        return ((Number) values.get(path)).doubleValue();
    }

    public String getString(String path) {
        return (String) values.get(path);
    }
}
