/*
 * Adds a creative-menu tab labelled paxtimer whose icon is one stack of ModBlocks.blockStart with
 * damage value 0.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.blocks.ModBlocks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * Creative menu tab
 *
 */
public class modTab extends CreativeTabs {

    public modTab() {
        super("paxtimer");
    }

    @Override
    public ItemStack getIconItemStack() {
        return new ItemStack(ModBlocks.blockStart, 1, 0);
    }
}
