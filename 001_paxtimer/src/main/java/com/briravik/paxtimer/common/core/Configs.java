package com.briravik.paxtimer.common.core;

import net.minecraftforge.common.Configuration;

/**
 * Values read from the config file. Defaults are written to it on the first load.
 */
public class Configs {
    public static int StartBlockID;
    public static int StopBlockID;
    public static int StatusBlockID;

    /**
     * Base URL of the results server. "placeholder", in any letter case, turns uploads off.
     */
    public static String webServer;

    /**
     * The log file that the stop block appends its results to.
     */
    public static String filename;

    public static int mapVersion;

    public static void load(Configuration config) {
        config.load();
        StartBlockID = config.get(Configuration.CATEGORY_BLOCK, "startBlock", 2400).getInt();
        StopBlockID = config.get(Configuration.CATEGORY_BLOCK, "stopBlock", 2401).getInt();
        StatusBlockID = config.get(Configuration.CATEGORY_BLOCK, "statusBlock", 2402).getInt();
        webServer = config.get(Configuration.CATEGORY_GENERAL, "webServer", "placeholder").getString();
        filename = config.get(Configuration.CATEGORY_GENERAL, "filename", "paxtimer.log").getString();
        mapVersion = config.get(Configuration.CATEGORY_GENERAL, "mapVersion", 1).getInt();
        config.save();
    }
}
