/*
 * Unbreakable, blast-resistant stop block with two variants in metadata, 0 and 1, named Once and
 * Repeated by its item. Each placed block carries a TileEntityStop and connects to redstone on any
 * side. Both dropping and picking use the metadata, so the variant is never lost. On the client,
 * one icon is registered per variant and picked by metadata.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStop extends BlockContainer {
    /**
     * Client-only and filled in func_94332_a; func_71858_a indexes it, so it stays null until
     * icons are registered.
     */
    @SideOnly(Side.CLIENT)
    Icon icons[];

    public BlockStop(int id) {
        super(id, Material.field_76246_e);
        this.func_71875_q(); // Unbreakable

        this.func_71894_b(6000000.0F); // explosion resistance
        this.func_71884_a(Block.field_71976_h); // step sound
        this.func_71849_a(PaxTimerMod.modTab);
        this.func_111022_d("paxtimer:stopBlockOnce");
    }

    @Override
    public String func_71917_a() {
        return super.func_71917_a();
    }

    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood
     * returns 4 blocks)
     *
     * @param par1
     * @param par2CreativeTabs
     * @param par3List
     */
    @SideOnly(Side.CLIENT)
    public void func_71879_a(int par1, CreativeTabs par2CreativeTabs, List par3List) {
        // Lists meta 0 and meta 1, so the creative tab offers both variants.
        for (int j = 0; j < 2; ++j) {
            par3List.add(new ItemStack(this, 1, j));
        }
    }

    @Override
    public TileEntity func_72274_a(World world) {
        return new TileEntityStop();
    }

    @SideOnly(Side.CLIENT)
    public void func_94332_a(IconRegister par1IconRegister) {
        this.icons = new Icon[2];
        this.icons[0] = par1IconRegister.func_94245_a("paxtimer:stopBlockOnce");
        this.icons[1] = par1IconRegister.func_94245_a("paxtimer:stopBlockRepeated");
    }

    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta) {
        // Clamps metadata to at most 1: meta 0 uses the Once icon, meta 1 or higher the Repeated
        // one.
        return icons[Math.min(1, meta)];
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return true;
    }

    @Override
    public int func_71899_b(int meta) {
        // The dropped item's damage equals the block's metadata, preserving the variant.
        return meta;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        // Uses the block's own ID with the metadata found in the world, so picking a meta 1 block
        // returns a damage 1 stack.
        int meta = world.func_72805_g(x, y, z);
        return new ItemStack(this.field_71990_ca, 1, meta);
    }
}
