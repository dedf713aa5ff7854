/*
 * Helpers over the world's player list, casting each entry to EntityPlayer.
 */
package com.briravik.paxtimer.common.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Util functions for the mod
 */
public class Utils {

    public static void SendMessageToPlayers(World world, String message) {
        for ( Object player : world.field_73010_i ) {
            ((EntityPlayer) player).func_145747_a(new ChatComponentText(message));
        }
    }

    // The name of the first player
    public static String getPlayerName(World world) {
        // Throws IndexOutOfBoundsException when the world has no players, as get(0) does on an
        // empty list.
        return ((EntityPlayer) world.field_73010_i.get(0)).func_70005_c_();
    }
}
