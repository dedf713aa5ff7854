/*
 * Holds the run timer's state in a TimerSaveData kept with the world's saved data under the key
 * timerData, loading it on first use and marking it dirty on each world save. While running,
 * elapsed ticks are the world's reported tick value minus the stored start tick; once finished
 * they are the finish tick minus the start tick. getDisplayString turns ticks at 20 per second
 * into minutes, seconds and hundredths for the text drawn at the top left of the screen.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.opengl.GL11;

/**
 * Class to handle timer state
 * - Loads saved state
 *
 */
public class Timer {
    public static long baseTime = 0;

    /**
     * Draw timer on screen
     * @param event
     */
    @ForgeSubscribe
    @SideOnly(Side.CLIENT)
    public void drawTimer(RenderGameOverlayEvent.Post event) {
        // Checking a single element type means the text is drawn once per frame, not once for
        // every overlay element.
        if (event.type == RenderGameOverlayEvent.ElementType.HOTBAR) {
            if (data == null) {
                Load();
            }
            if (data != null && (data.started || data.finishTicks != 0)) {
                GL11.glPushMatrix();
                Minecraft.func_71410_x().field_71466_p.func_78276_b(this.toString(), 10, 10, 0xFFFFFF);
                GL11.glPopMatrix();
            }
        }
    }

    @ForgeSubscribe
    public void WorldSave(WorldEvent.Save event)
    {
        Save();
    }

    /**
     * @return the current timer status
     */
    public Status getStatus() {
        if (data == null) {
            Load();
        }
        // started takes priority, so a nonzero finishTicks only counts as FINISHED once started is
        // false; a finishTicks of 0 means no finish.
        if (!data.started && data.finishTicks == 0) {
            return Status.NOT_STARTED;
        } else if (data.started) {
            return Status.STARTED;
        } else {
            return Status.FINISHED;
        }
    }

    public TimerSaveData data;

    public void Load() {
        World world = PaxTimerMod.proxy.getWorld();
        if (world == null) {
            world = DimensionManager.getWorld(0);
        }
        // If the world returns no stored object for the key, a new one is made, and either way it
        // is handed back to the world under the same key.
        data = (TimerSaveData) world.func_72943_a(TimerSaveData.class, "timerData");
        if (data == null) {
            data = new TimerSaveData("timerData");
        }
        world.func_72823_a("timerData", data);
    }

    /**
     * Marks the data dirty, so the world writes it with its saved data.
     */
    public void Save() {
        if (data != null) {
            data.func_76186_a(true);
        }
    }

    /**
     * Calc ticks since the timer was started
     * @return
     */
    public long calcTicks() {
        if (data.finishTicks != 0) {
            return data.finishTicks - data.ticks;
        } else {
            World world = PaxTimerMod.proxy.getWorld();
            if (world == null) {
                world = DimensionManager.getWorld(0);
            }
            return world.func_82737_E() - data.ticks;
        }
    }

    /**
     * @return The time since the timer was started
     */
    @Override
    public String toString() {
        return getDisplayString(calcTicks());
    }

    public static String getDisplayString(long time)
    {
        // Example: 1234 ticks leave 14 ticks over and 61 seconds, giving 1 minute, 1 second and 14
        // × 5 = 70 hundredths, shown as 01:01.70; minutes are not capped and widen past 99.
        int ms = (int) (time % 20);
        time /= 20;
        int sec = (int) (time % 60);
        time /= 60;
        return String.format("%02d:%02d.%02d", time, sec, ms * 5);
    }
}
