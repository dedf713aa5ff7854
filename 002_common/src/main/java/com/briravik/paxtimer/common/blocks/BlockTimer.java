package com.briravik.paxtimer.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.function.Supplier;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * An unbreakable block with a tile entity. Each metadata value is a variant with its own icon and
 * item name: the start and stop blocks have "Once" (0) and "Repeated" (1), the reset block one.
 */
public class BlockTimer extends BlockContainer {
    final String[] variants;
    private final Supplier<TileEntity> tileEntity;

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public BlockTimer(String name, Supplier<TileEntity> tileEntity, String... variants) {
        super(Material.field_151573_f);
        this.variants = variants;
        this.tileEntity = tileEntity;
        this.func_149722_s(); // Unbreakable
        this.func_149752_b(6000000.0F); // explosion resistance
        this.func_149663_c("paxtimer:" + name);
        this.func_149658_d("paxtimer:" + name);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return tileEntity.get();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        // The array index equals the metadata.
        icons = new IIcon[variants.length];
        for ( int i = 0; i < variants.length; i++ ) {
            icons[i] = register.func_94245_a(func_149641_N() + variants[i]);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        return icons[Math.min(variants.length - 1, meta)];
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return true;
    }
}
