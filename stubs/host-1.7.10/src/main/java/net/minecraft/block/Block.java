// Stand-in for Minecraft 1.7.10's Block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class Block {
    private String name;
    private String textureName;

    public Block(Material material) {
    }

    public Block func_149663_c(String name) {
        this.name = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + name;
    }

    public Block func_149658_d(String textureName) {
        this.textureName = textureName;
        return this;
    }

    public String func_149641_N() {
        return textureName;
    }

    public void func_149722_s() {
    }

    public void func_149752_b(float resistance) {
    }

    /**
     * Empty here, and the icon getter below returns null; the game registers and returns the
     * texture name's icon.
     */
    public void func_149651_a(IIconRegister register) {
    }

    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }
}
