// Stand-in for Minecraft 1.6.4's IconRegister.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public class IconRegister {
    public Icon func_94245_a(final String name) {
        String[] parts = name.split(":");
        // Here a missing file throws; the game logs it and uses a placeholder icon.
        if (IconRegister.class.getResource("/assets/" + parts[0] + "/textures/blocks/" + parts[1] + ".png") == null) {
            throw new IllegalStateException("missing texture " + name);
        }
        return () -> name;
    }
}
