// Stand-in for FML 1.6.4's FMLLog.
package cpw.mods.fml.common;

import java.util.logging.Logger;

public class FMLLog {
    public static Logger getLogger() {
        return Logger.getLogger("ForgeModLoader");
    }
}
