package com.briravik.paxtimer.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

// The item of a BlockTimer: the damage value is the metadata and names the variant.
public class TimerItemBlock extends ItemBlock {

    public TimerItemBlock(Block block) {
        super(block);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damageValue) {
        return damageValue;
    }

    @Override
    public String func_77667_c(ItemStack itemstack) {
        return super.func_77667_c(itemstack) + ((BlockTimer) field_150939_a).variants[itemstack.func_77960_j()];
    }
}
