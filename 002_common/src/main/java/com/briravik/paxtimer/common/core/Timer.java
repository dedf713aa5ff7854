/*
 * Holds the one TimerSaveData that the start, stop and reset blocks share through
 * PaxTimerMod.timer, and loads it from the world's saved data when it is first needed. Elapsed
 * time comes from data.ticks and either data.finishTicks or the world's current func_82737_E
 * value, formatted as minutes, seconds and hundredths. On the client it draws that string over the
 * hotbar while a run is started or finished.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.opengl.GL11;

public class Timer {

    /**
     * Wall-clock time in milliseconds of the last stop event.
     */
    public static long baseTime = 0;

    // Persistent timer state, kept in the world's saved data
    public TimerSaveData data;

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void drawTimer(RenderGameOverlayEvent.Post event) {

        if ( event.type == RenderGameOverlayEvent.ElementType.HOTBAR ) {
            if ( data == null ) {
                Load();
            }

            if ( data != null && (data.started || (data.finishTicks != 0)) ) {

                GL11.glPushMatrix();

                // need to access the mc instance
                Minecraft mc = Minecraft.func_71410_x();

                mc.field_71466_p.func_78276_b(printString(), 10, 10, 0xffffff);

                GL11.glPopMatrix();

            }
        }
    }

    @SubscribeEvent
    public void WorldSave(WorldEvent.Save event) {
        Save();
    }

    public Status getStatus() {
        if ( data == null ) {
            Load();
        }

        // Load always leaves data non-null, so the checks below need no null test. started false
        // with finishTicks zero counts as not started.
        if ( !data.started && data.finishTicks == 0 ) {
            return (Status.NOT_STARTED);
        }

        if ( data.started ) {
            return (Status.STARTED);
        }

        return (Status.FINISHED);
    }

    public void Load() {
        World world = PaxTimerMod.proxy.getWorld();

        if ( world == null ) {
            // Falls back to dimension 0 when the proxy returns no world.
            world = DimensionManager.getWorld(0);
        }

        data = (TimerSaveData) world.func_72943_a(TimerSaveData.class, "timerData");

        if ( data == null ) {
            data = new TimerSaveData("timerData");
        }

        // Both a loaded object and a new one are passed back under the same "timerData" key.
        world.func_72823_a("timerData", data);
    }

    // Marks the data dirty, so the world writes it with its saved data.
    public void Save() {
        if ( data != null ) {
            data.func_76186_a(true);
        }
    }

    public long calcTicks() {
        // A nonzero finishTicks freezes the result at finishTicks minus ticks.
        if ( data.finishTicks != 0 ) {
            return data.finishTicks - data.ticks;
        } else {
            World world = PaxTimerMod.proxy.getWorld();
            if ( world == null ) {
                world = DimensionManager.getWorld(0);
            }

            return world.func_82737_E() - data.ticks;
        }
    }

    public String printString() {
        return getDisplayString(calcTicks());
    }

    public static String getDisplayString(long time) {
        // Example: 1234 leaves remainder 14, shown as 70 because the field counts in steps of 5.
        // Then 61 gives 1 second and 1 minute, so the result is "01:01.70". Minutes are not
        // wrapped.
        int ms = (int) (time % 20);
        time = time / 20;
        int sec = (int) (time % 60);
        time = time / 60;

        return String.format("%02d:%02d.%02d", time, sec, ms * 5);
    }

}
