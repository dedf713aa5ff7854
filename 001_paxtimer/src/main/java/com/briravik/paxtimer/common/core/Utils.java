package com.briravik.paxtimer.common.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Util functions for the mod
 *
 */
public class Utils {

    /**
     * Sends a message to all connected players
     * @param world
     * @param message
     */
    public static void SendMessageToPlayers(World world, String message) {
        for (Object player : world.field_73010_i) {
            ((EntityPlayer) player).func_71035_c(message);
        }
    }

    /**
     * @param world
     * @return The name of the first player
     */
    public static String getPlayerName(World world) {
        return ((EntityPlayer) world.field_73010_i.get(0)).field_71092_bJ;
    }
}
