// Stand-in for Minecraft 1.7.10's ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    /**
     * Does nothing here; Minecraft's stores the flag.
     */
    public void func_77627_a(boolean hasSubtypes) {
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }
}
