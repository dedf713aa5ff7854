// Stand-in for Minecraft 1.7.10's World.
package net.minecraft.world;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import standin.HostWorld;

public class World extends HostWorld<TileEntity> implements IBlockAccess {
    public World(File folder, boolean remote) {
        super(folder, remote);
    }

    public void place(int x, int y, int z, Block block, int meta) {
        setMetadata(x, y, z, meta);
        if (block instanceof BlockContainer) {
            func_147455_a(x, y, z, ((BlockContainer) block).func_149915_a(this, meta));
        }
    }

    /**
     * Unlike Minecraft's setTileEntity, it neither validates the tile nor checks the block.
     */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(Arrays.asList(x, y, z), tile);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    @Override
    protected void update(TileEntity tile) {
        // Runs for every tile each tick, ignoring canUpdate.
        tile.func_145845_h();
    }

    @Override
    protected void postSave() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save());
    }
}
