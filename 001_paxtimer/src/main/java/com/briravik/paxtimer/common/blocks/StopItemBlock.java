/*
 * Item form of the stop block; the stack damage picks the variant.
 */
package com.briravik.paxtimer.common.blocks;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class StopItemBlock extends ItemBlock {

    private final String[] subItems = new String[]{"Once", "Repeated"};

    public StopItemBlock(int id) {
        super(id);
        this.func_77627_a(true);
        this.func_77655_b("paxtimer:stopBlock");
    }

    @Override
    public int func_77647_b(int damageValue) {
        // Places the block with metadata equal to the stack's damage.
        return damageValue;
    }

    @Override
    public String func_77667_c(ItemStack itemstack) {
        // Appends the suffix matching the damage: Once for 0, Repeated for 1.
        return func_77658_a() + subItems[itemstack.func_77960_j()];
    }

}
