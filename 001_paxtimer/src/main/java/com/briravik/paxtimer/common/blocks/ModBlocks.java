/*
 * Creates the three timer blocks from configured IDs, registers them with their item forms and
 * registers their tile entity classes. The methods must run in order, because registration reads
 * the static fields that InitBlocks fills, and Configs must already be loaded.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStart;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;
import com.briravik.paxtimer.common.core.Configs;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class ModBlocks {

    public static Block blockStart;
    public static Block blockStop;
    public static Block blockStatus;

    public static void InitBlocks() {
        blockStart = new BlockStart(Configs.StartBlockID).func_71864_b("paxtimer:startBlock");
        blockStop = new BlockStop(Configs.StopBlockID).func_71864_b("paxtimer:stopBlock");
        blockStatus = new BlockStatus(Configs.StatusBlockID).func_71864_b("paxtimer:statusBlock");
    }

    public static void RegisterBlocks() {
        // Start and stop use ItemBlock subclasses, so each metadata variant gets its own name; the
        // status block, which has no variants, uses the default item.
        GameRegistry.registerBlock(blockStart, StartItemBlock.class, "paxtimer:startBlock");
        GameRegistry.registerBlock(blockStop, StopItemBlock.class, "paxtimer:stopBlock");
        GameRegistry.registerBlock(blockStatus, "paxtimer:statusBlock");
    }

    public static void RegisterTileEntities() {
        // Each tile entity is registered under the same string as its block.
        GameRegistry.registerTileEntity(TileEntityStart.class, "paxtimer:startBlock");
        GameRegistry.registerTileEntity(TileEntityStop.class, "paxtimer:stopBlock");
        GameRegistry.registerTileEntity(TileEntityStatus.class, "paxtimer:statusBlock");
    }
}
