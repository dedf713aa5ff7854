/*
 * Covers the timer on the client: the packet size, how packets set the client's timer data and the
 * hotbar overlay text. On the server, it checks that a started timer is saved with the world and
 * read back at the next start.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.TimerSaveData;
import com.briravik.paxtimer.common.network.TimerPacket;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;

public class TimerTest extends GameTest {
    @Test
    public void timerPacketTakesSixteenBytesAndSetsTheClientsData() throws Exception {
        ByteBuf buf = Unpooled.buffer();
        new TimerPacket(5, 9).toBytes(buf);
        // Sixteen bytes is two 8-byte longs.
        assertEquals(16, buf.readableBytes());

        start(Side.CLIENT);
        // Fresh data, so the client starts from zero ticks.
        PaxTimerMod.timer.data = new TimerSaveData("timerData");
        List<String> seen = new ArrayList<String>();
        for (long[] packet : new long[][] {{5, -1}, {5, 9}, {-1, -1}}) {
            PaxTimerMod.netHandler.sendToAll(new TimerPacket(packet[0], packet[1]));
            seen.add(PaxTimerMod.timer.data.ticks + " " + PaxTimerMod.timer.data.finishTicks + " " + PaxTimerMod.timer.getStatus());
        }
        // A -1 end tick puts finishTicks back to 0 (9 becomes 0), while a -1 start leaves ticks at
        // 5.
        assertEquals(Arrays.asList("5 0 STARTED", "5 9 FINISHED", "5 0 NOT_STARTED"), seen);
    }

    @Test
    public void timeIsDrawnOnTheHotbarOverlayOnceStarted() throws Exception {
        World world = start(Side.CLIENT);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        Host.renderOverlay();
        // Nothing is drawn before the timer starts.
        assertEquals(0, Minecraft.func_71410_x().field_71466_p.drawn.size());

        power(world, 0, true);
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        Host.renderOverlay();
        // The timer started on tick 1 and 20 more ticks passed; at 20 ticks per second that prints
        // as 00:01.00, in white at 10,10.
        assertEquals(Arrays.asList("00:01.00 at 10,10 #ffffff"), Minecraft.func_71410_x().field_71466_p.drawn);
    }

    @Test
    public void startedTimerIsSavedWithTheWorldAndReadBackAtTheNextStart() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        power(world, 0, true);
        world.save();
        Host.stopServer();
        // Stopping the server drops the timer's data.
        assertNull(PaxTimerMod.timer.data);

        Host.startServer(new File(game.getRoot(), "world"));
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());
        // Only dirty data is written on save, so the flag set at start is what keeps the run;
        // ticks 1 is its start tick.
        assertEquals(1, PaxTimerMod.timer.data.ticks);
    }
}
