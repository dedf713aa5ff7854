// Stand-in for Forge 1.7.10's DimensionManager.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> worlds = new HashMap<Integer, World>();

    public static World getWorld(int id) {
        return worlds.get(id);
    }

    /**
     * Only stores the world in the map, unlike Forge, whose setWorld also updates the server's
     * list of worlds.
     */
    public static void setWorld(int id, World world) {
        worlds.put(id, world);
    }
}
