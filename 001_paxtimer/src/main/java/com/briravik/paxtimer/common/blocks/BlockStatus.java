/*
 * Unbreakable status block that acts as a redstone source, emitting strength 1 while the shared
 * timer is STARTED or FINISHED and 0 otherwise. Because it reads PaxTimerMod.timer, every status
 * block reports the same state wherever it is placed.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.core.Status;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStatus extends BlockContainer {

    /**
     * Creates a new Status Block on a specific ID
     *
     * @param id
     */
    protected BlockStatus(int id) {
        super(id, Material.field_76246_e);

        this.func_71875_q(); // Unbreakable
        this.func_71894_b(6000000.0F);
        this.func_71884_a(Block.field_71976_h);
        this.func_71849_a(PaxTimerMod.modTab);
        this.func_111022_d("paxtimer:statusBlock");
    }

    @Override
    public TileEntity func_72274_a(World world) {
        return new TileEntityStatus();
    }

    @Override
    public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) {
        // Needs PaxTimerMod.timer to exist; it is created during pre-initialization. The world,
        // coordinates and side are ignored.
        Status status = PaxTimerMod.timer.getStatus();
        return status != Status.STARTED && status != Status.FINISHED ? 0 : 1;
    }

    @Override
    public int func_71855_c(IBlockAccess world, int x, int y, int z, int side) {
        Status status = PaxTimerMod.timer.getStatus();
        // Same rule as the method above, so both power queries always return equal values.
        return status != Status.STARTED && status != Status.FINISHED ? 0 : 1;
    }

    @Override
    public boolean func_71853_i() {
        return true;
    }
}
