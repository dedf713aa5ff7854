// Stand-in for LWJGL's GL11: no game window gives it a context, so each call does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }
}
