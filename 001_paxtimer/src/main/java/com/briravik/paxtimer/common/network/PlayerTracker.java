/*
 * On login, sends the joining player the stored start and finish ticks so that their timer data
 * matches this side's; logout, dimension change and respawn do nothing.
 */
package com.briravik.paxtimer.common.network;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerTracker implements IPlayerTracker {

    @Override
    public void onPlayerLogin(EntityPlayer player) {
        if (player.field_70170_p.field_72995_K)
        {
            return;
        }
        // Stored zeros mean unset and are sent as -1, the marker PacketHandler reads as not
        // started or not finished.
        long startTicks = -1;
        long finishTicks = -1;
        if (PaxTimerMod.timer.data.ticks != 0) {
            startTicks = PaxTimerMod.timer.data.ticks;
        }
        if (PaxTimerMod.timer.data.finishTicks != 0) {
            finishTicks = PaxTimerMod.timer.data.finishTicks;
        }
        PacketDispatcher.sendPacketToPlayer(PacketHandler.getTimerPacket(startTicks,finishTicks), (Player) player);
    }

    @Override
    public void onPlayerLogout(EntityPlayer player) {
    }

    @Override
    public void onPlayerChangedDimension(EntityPlayer player) {
    }

    @Override
    public void onPlayerRespawn(EntityPlayer player) {
    }
}
