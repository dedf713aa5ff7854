// Stand-in for Minecraft 1.6.4's Item.
package net.minecraft.item;

public class Item {
    private String name;

    /**
     * The id is dropped; the game stores 256 plus it and registers the item there.
     */
    public Item(int id) {
    }

    public void func_77627_a(boolean hasSubtypes) {
    }

    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + name;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }
}
