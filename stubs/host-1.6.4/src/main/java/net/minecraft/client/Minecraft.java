// Stand-in for the Minecraft 1.6.4 client.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.world.World;

public class Minecraft {
    /**
     * Built eagerly here, not set by a starting client.
     */
    public static Minecraft instance = new Minecraft();

    public World field_71441_e;
    public final FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return instance;
    }
}
