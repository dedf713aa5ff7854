// Stand-in for Minecraft 1.7.10's ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    private final int damage;

    public ItemStack(Block block, int size, int damage) {
        // Only the damage is kept.
        this.damage = damage;
    }

    public int func_77960_j() {
        return damage;
    }
}
