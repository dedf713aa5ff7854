package com.briravik.paxtimer.common.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Handler for player NBT data
 *
 */
public class PlayerNBTHandler {

    /**
     * Gets/Creates NBT compound for player
     * @param player
     * @return
     */
    private static NBTTagCompound getCompoundToSet(EntityPlayer player) {
        NBTTagCompound cmp = player.getEntityData();
        if (!cmp.func_74764_b("PlayerPersisted")) {
            cmp.func_74766_a("PlayerPersisted", new NBTTagCompound());
        }
        NBTTagCompound cmp2 = cmp.func_74775_l("PlayerPersisted");
        if (!cmp2.func_74764_b("paxtimer")) {
            cmp2.func_74766_a("paxtimer", new NBTTagCompound());
        }
        return cmp2.func_74775_l("paxtimer");
    }

    /**
     * Sets an long on the player
     * @param player
     * @param tag
     * @param value
     */
    public static void setLong(EntityPlayer player, String tag, long value) {
        NBTTagCompound cmp = getCompoundToSet(player);
        cmp.func_74772_a(tag, value);
    }

    /**
     * Gets an long from the player
     * @param player
     * @param tag
     * @return
     */
    public static long getLong(EntityPlayer player, String tag) {
        NBTTagCompound cmp = getCompoundToSet(player);
        return cmp.func_74764_b(tag) ? cmp.func_74763_f(tag) : 0;
    }
}
