// Stand-in for Minecraft 1.7.10's IIconRegister.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class IIconRegister {
    public IIcon func_94245_a(final String name) {
        String[] parts = name.split(":");
        // Here a missing file throws; the game logs it and uses a placeholder icon.
        if (IIconRegister.class.getResource("/assets/" + parts[0] + "/textures/blocks/" + parts[1] + ".png") == null) {
            throw new IllegalStateException("missing texture " + name);
        }
        return () -> name;
    }
}
