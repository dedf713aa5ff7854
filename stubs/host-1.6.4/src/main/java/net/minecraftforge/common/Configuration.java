// Stand-in for Forge 1.6.4's Configuration, the same file under 1.6.4's package, with its block category.
package net.minecraftforge.common;

import java.io.File;

public class Configuration extends net.minecraftforge.common.config.Configuration {
    public static final String CATEGORY_BLOCK = "block";

    public Configuration(File file) {
        super(file);
    }
}
