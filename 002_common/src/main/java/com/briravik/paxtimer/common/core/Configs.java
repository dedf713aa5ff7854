package com.briravik.paxtimer.common.core;

import net.minecraftforge.common.config.Configuration;

/**
 * Values read from the config file. Defaults are written to it on the first load.
 */
public class Configs {
    // Base URL of the results server. "placeholder", in any letter case, turns uploads off.
    public static String webServer;

    // The log file that the stop block appends its results to.
    public static String filename;

    public static int mapVersion;

    public static void load(Configuration config) {
        config.load();
        webServer = config.get(Configuration.CATEGORY_GENERAL, "webServer", "placeholder").getString();
        filename = config.get(Configuration.CATEGORY_GENERAL, "filename", "paxtimer.log").getString();
        mapVersion = config.get(Configuration.CATEGORY_GENERAL, "mapVersion", 1).getInt();
        config.save();
    }
}
