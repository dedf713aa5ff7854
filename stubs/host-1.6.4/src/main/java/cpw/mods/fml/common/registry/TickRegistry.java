// Stand-in for FML 1.6.4's TickRegistry.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

public class TickRegistry {
    public static final List<ITickHandler> client = new ArrayList<ITickHandler>();
    public static final List<ITickHandler> server = new ArrayList<ITickHandler>();

    /**
     * Only records the handler; FML schedules it for ticks.
     */
    public static void registerTickHandler(ITickHandler handler, Side side) {
        (side == Side.CLIENT ? client : server).add(handler);
    }
}
