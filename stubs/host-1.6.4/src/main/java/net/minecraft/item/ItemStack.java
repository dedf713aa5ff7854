// Stand-in for Minecraft 1.6.4's ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    public final int field_77993_c;
    private final int damage;

    public ItemStack(Block block, int size, int damage) {
        this(block.field_71990_ca, size, damage);
    }

    /**
     * Size is dropped here; the game keeps it as the stack size.
     */
    public ItemStack(int id, int size, int damage) {
        field_77993_c = id;
        this.damage = damage;
    }

    public int func_77960_j() {
        return damage;
    }
}
