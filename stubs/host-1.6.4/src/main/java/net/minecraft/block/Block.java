// Stand-in for Minecraft 1.6.4's Block.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final Object field_71976_h = "stone";

    public final int field_71990_ca;
    private String name;
    private String textureName;
    private Icon icon;

    /**
     * The material is dropped and no id slot is claimed, so a reused id passes; the game's Block
     * throws for it.
     */
    public Block(int id, Material material) {
        field_71990_ca = id;
    }

    /**
     * These four are empty here, so what they are given is lost; the game's Block keeps it.
     */
    public void func_71875_q() {
    }

    public void func_71894_b(float resistance) {
    }

    public void func_71884_a(Object stepSound) {
    }

    public void func_71849_a(CreativeTabs tab) {
    }

    public void func_111022_d(String textureName) {
        this.textureName = textureName;
    }

    public Block func_71864_b(String name) {
        this.name = name;
        return this;
    }

    public String func_71917_a() {
        return "tile." + name;
    }

    public void func_71879_a(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack(this, 1, 0));
    }

    public void func_94332_a(IconRegister register) {
        icon = register.func_94245_a(textureName);
    }

    public Icon func_71858_a(int side, int meta) {
        return icon;
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }

    public int func_71899_b(int meta) {
        return 0;
    }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        return new ItemStack(this, 1, 0);
    }

    public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public int func_71855_c(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean func_71853_i() {
        return false;
    }
}
