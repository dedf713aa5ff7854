// Stand-in for Forge 1.6.4's event bus.
package net.minecraftforge.event;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public final List<Object> listeners = new ArrayList<Object>();

    /**
     * A repeat registration adds a second call here; Forge ignores it.
     */
    public void register(Object target) {
        listeners.add(target);
    }

    public void post(Object event) {
        for (Object listener : listeners) {
            Loader.call(listener, ForgeSubscribe.class, event);
        }
    }
}
