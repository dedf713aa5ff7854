/*
 * Creates the start, stop and reset blocks as BlockTimer instances with their tile entity
 * factories. It then registers each block with TimerItemBlock as its item, and each tile entity
 * class with FML. InitBlocks must run before RegisterBlocks, or RegisterBlocks passes the
 * still-null fields to GameRegistry.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.blocks.tileentities.TileEntityReset;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStart;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

/**
 * The fields stay null until InitBlocks runs in PreInit.
 */
public class ModBlocks {

    public static Block blockStart;
    public static Block blockStop;
    public static Block blockReset;

    public static void InitBlocks() {
        blockStart = new BlockTimer("startBlock", TileEntityStart::new, "Once", "Repeated");
        blockStop = new BlockTimer("stopBlock", TileEntityStop::new, "Once", "Repeated");
        blockReset = new BlockTimer("resetBlock", TileEntityReset::new, "");
    }

    public static void RegisterBlocks() {
        GameRegistry.registerBlock(blockStart, TimerItemBlock.class, "paxtimer:startBlock");
        GameRegistry.registerBlock(blockStop, TimerItemBlock.class, "paxtimer:stopBlock");
        GameRegistry.registerBlock(blockReset, TimerItemBlock.class, "paxtimer:resetBlock");
    }

    // These IDs are the keys that tile entities are saved under.
    public static void RegisterTileEntities() {
        // Each tile entity is registered under its block's name, which LoadTest relies on when it
        // pairs the two registries by key.
        GameRegistry.registerTileEntity(TileEntityStart.class, "paxtimer:startBlock");
        GameRegistry.registerTileEntity(TileEntityStop.class, "paxtimer:stopBlock");
        GameRegistry.registerTileEntity(TileEntityReset.class, "paxtimer:resetBlock");
    }
}
