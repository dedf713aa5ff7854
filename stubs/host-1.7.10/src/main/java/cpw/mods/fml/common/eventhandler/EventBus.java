// Stand-in for FML 1.7.10's event bus.
package cpw.mods.fml.common.eventhandler;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public final List<Object> listeners = new ArrayList<Object>();

    /**
     * A repeat registration adds a second call here; FML ignores it.
     */
    public void register(Object target) {
        listeners.add(target);
    }

    public void post(Object event) {
        for (Object listener : listeners) {
            Loader.call(listener, SubscribeEvent.class, event);
        }
    }
}
