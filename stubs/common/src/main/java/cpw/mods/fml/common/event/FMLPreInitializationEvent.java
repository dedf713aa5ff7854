// Stand-in for FML's pre-initialization event.
package cpw.mods.fml.common.event;

import java.io.File;
import java.util.logging.Logger;

public class FMLPreInitializationEvent {
    private final File configFile;
    private final Logger modLog;

    public FMLPreInitializationEvent(File configFile, Logger modLog) {
        this.configFile = configFile;
        this.modLog = modLog;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }

    /**
     * A java.util.logging Logger here, where FML gives a Log4j one.
     */
    public Logger getModLog() {
        return modLog;
    }
}
