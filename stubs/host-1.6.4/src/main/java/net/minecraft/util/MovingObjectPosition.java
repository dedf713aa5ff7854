// Stand-in for Minecraft 1.6.4's MovingObjectPosition.
package net.minecraft.util;

public class MovingObjectPosition {
}
