package com.briravik.paxtimer.common.core;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

/**
 * Timer state saved with the world: the start tick, the finish tick (0 while not finished) and
 * whether the timer runs.
 */
public class TimerSaveData extends WorldSavedData {
    public long ticks;
    public long finishTicks;
    public boolean started;

    public TimerSaveData(String name) {
        super(name);
    }

    @Override
    public void func_76184_a(NBTTagCompound nbtTagCompound) {
        ticks = nbtTagCompound.func_74763_f("ticks");
        finishTicks = nbtTagCompound.func_74763_f("finishTicks");
        started = nbtTagCompound.func_74767_n("started");
    }

    @Override
    public void func_76187_b(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74772_a("ticks", ticks);
        nbtTagCompound.func_74772_a("finishTicks", finishTicks);
        nbtTagCompound.func_74757_a("started", started);
    }
}
