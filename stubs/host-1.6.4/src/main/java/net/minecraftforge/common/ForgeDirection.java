// Stand-in for Forge 1.6.4's ForgeDirection.
package net.minecraftforge.common;

public enum ForgeDirection {
    /**
     * Forge also has UNKNOWN; without it here, values() is just these six.
     */
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final ForgeDirection[] VALID_DIRECTIONS = values();

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    ForgeDirection(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }
}
