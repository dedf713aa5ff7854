// Stand-in for Minecraft 1.6.4's World.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import standin.HostWorld;

public class World extends HostWorld<TileEntity> implements IBlockAccess {
    public final List<List<Integer>> notified = new ArrayList<List<Integer>>();

    public World(File folder, boolean remote) {
        super(folder, remote);
    }

    public void place(int x, int y, int z, Block block, int meta) {
        setMetadata(x, y, z, meta);
        if (block instanceof BlockContainer) {
            func_72837_a(x, y, z, ((BlockContainer) block).func_72274_a(this));
        }
    }

    /**
     * Kept at any position here; the game keeps a tile entity only where the block there has one.
     */
    public void func_72837_a(int x, int y, int z, TileEntity tile) {
        tile.field_70331_k = this;
        tile.field_70329_l = x;
        tile.field_70330_m = y;
        tile.field_70327_n = z;
        tiles.put(Arrays.asList(x, y, z), tile);
    }

    public TileEntity func_72796_p(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    public void func_72898_h(int x, int y, int z, int blockId) {
        notified.add(Arrays.asList(x, y, z, blockId));
    }

    @Override
    protected void update(TileEntity tile) {
        tile.func_70316_g();
    }

    @Override
    protected void postSave() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save());
    }
}
