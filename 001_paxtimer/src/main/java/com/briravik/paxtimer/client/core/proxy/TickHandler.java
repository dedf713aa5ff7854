package com.briravik.paxtimer.client.core.proxy;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

/**
 * Client tick handler. While the client is in a world, it makes sure the timer data is loaded.
 */
public class TickHandler implements ITickHandler {
    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        if (Minecraft.func_71410_x().field_71441_e != null) {
            // The result is unused; getStatus loads the data when it is still null.
            PaxTimerMod.timer.getStatus();
        }
    }

    @Override
    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT);
    }

    @Override
    public String getLabel() {
        return "paxtimer";
    }
}
