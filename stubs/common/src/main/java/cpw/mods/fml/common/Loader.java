// Stand-in for FML's mod loader.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Logger;

public class Loader {
    public static Object load(Class<?> modClass, Side side, File gameDir) throws Exception {
        Object mod = modClass.newInstance();
        String id = modClass.getAnnotation(Mod.class).modid();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            }
        }
        // Only pre-initialization is sent here; FML also sends the init and post-init events.
        call(mod, Mod.EventHandler.class, new FMLPreInitializationEvent(new File(gameDir, "config/" + id + ".cfg"), Logger.getLogger(id)));
        return mod;
    }

    /** Calls each method of the listener marked with the marker whose parameter takes the event. */
    public static void call(Object listener, Class<? extends Annotation> marker, Object event) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(marker) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
