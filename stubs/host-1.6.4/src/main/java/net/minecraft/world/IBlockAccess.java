// Stand-in for Minecraft 1.6.4's IBlockAccess.
package net.minecraft.world;

public interface IBlockAccess {
}
