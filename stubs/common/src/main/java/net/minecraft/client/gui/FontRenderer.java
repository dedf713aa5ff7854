// Stand-in for Minecraft's FontRenderer.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<String>();

    /**
     * Records instead of drawing; Minecraft's returns an int.
     */
    public void func_78276_b(String text, int x, int y, int color) {
        drawn.add(String.format("%s at %d,%d #%06x", text, x, y, color));
    }
}
