// Stand-in for Forge's Configuration.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Properties values = new Properties();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public Property get(String category, String key, String defaultValue) {
        String name = category + "." + key;
        if (values.getProperty(name) == null) {
            values.setProperty(name, defaultValue);
        }
        return new Property(values.getProperty(name));
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            // Writes java.util.Properties lines such as general.webServer=placeholder with colons
            // escaped, instead of Forge's braced categories and typed keys.
            values.store(out, null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
