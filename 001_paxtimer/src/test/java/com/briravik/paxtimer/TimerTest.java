/*
 * Tests the timer across a world save and restart, the client packet, player login, the hotbar
 * overlay, the client tick and values stored on a player. Tests that run the timer power a Once
 * start block at x=0, which starts it on tick 1. The client tests check what the client's copy of
 * the data shows.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.PlayerNBTHandler;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.TimerSaveData;
import com.briravik.paxtimer.common.network.PacketHandler;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;

public class TimerTest extends GameTest {
    @Test
    public void startedTimerIsSavedWithTheWorldAndReadBackAtTheNextStart() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        power(world, 0, true);
        // Saving first puts the started data in the world files; stopping the server then saves
        // again and drops the data.
        world.save();
        Host.stopServer();
        // The server stop handler clears the data, so nothing from this world stays in memory.
        assertNull(PaxTimerMod.timer.data);

        Host.startServer(new File(game.getRoot(), "world"));
        // Status and start tick 1 come back from the saved world.
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());
        assertEquals(1, PaxTimerMod.timer.data.ticks);
    }

    @Test
    public void timerPacketSetsTheClientsData() throws Exception {
        start(Side.CLIENT);
        // A fresh, unstarted data object for the packets to write into.
        PaxTimerMod.timer.data = new TimerSaveData("timerData");
        List<String> seen = new ArrayList<String>();
        // -1 means unset: a -1 finish stores 0, and a -1 start keeps the old start tick 5 but
        // shows NOT_STARTED.
        for (long[] packet : new long[][] {{5, -1}, {5, 9}, {-1, -1}}) {
            new PacketHandler().onPacketData(null, PacketHandler.getTimerPacket(packet[0], packet[1]), null);
            seen.add(PaxTimerMod.timer.data.ticks + " " + PaxTimerMod.timer.data.finishTicks + " " + PaxTimerMod.timer.getStatus());
        }
        assertEquals(Arrays.asList("5 0 STARTED", "5 9 FINISHED", "5 0 NOT_STARTED"), seen);
    }

    @Test
    public void playerLoggingInGetsTheCurrentState() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        EntityPlayer early = Host.join(world, "Early");
        // Index 0 is the login packet sent to that player, with -1 for both ticks because nothing
        // has started.
        assertSame(early, PacketDispatcher.sent.get(0)[0]);
        assertArrayEquals(new long[] {-1, -1}, lastTimerPacket());

        power(world, 0, true);
        EntityPlayer player = Host.join(world, "Alice");
        // Index 1 is the start packet, so Alice's login packet is index 2 and carries start tick
        // 1.
        assertSame(player, PacketDispatcher.sent.get(2)[0]);
        assertArrayEquals(new long[] {1, -1}, lastTimerPacket());
    }

    @Test
    public void timeIsDrawnOnTheHotbarOverlayOnceStarted() throws Exception {
        World world = start(Side.CLIENT);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        // Before the start the overlay draws nothing.
        Host.renderOverlay();
        assertEquals(0, Minecraft.func_71410_x().field_71466_p.drawn.size());

        power(world, 0, true);
        // The start at tick 1 plus 20 more ticks is 20 elapsed ticks, one second at 20 ticks a
        // second, drawn as 00:01.00 in white at 10,10.
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        Host.renderOverlay();
        assertEquals(Arrays.asList("00:01.00 at 10,10 #ffffff"), Minecraft.func_71410_x().field_71466_p.drawn);
    }

    @Test
    public void clientTickLoadsTheTimerDataOnlyInAWorld() throws Exception {
        start(Side.CLIENT);
        Host.stopServer();
        // With no client world the tick handler leaves the data unloaded.
        Host.clientTick();
        assertNull(PaxTimerMod.timer.data);

        // Giving the client a world makes the next tick's getStatus call load the data.
        Minecraft.func_71410_x().field_71441_e = new World(null, true);
        Host.clientTick();
        assertNotNull(PaxTimerMod.timer.data);
    }

    @Test
    public void playerKeepsLongsAndReadsZeroForATagNeverSet() throws Exception {
        EntityPlayer player = Host.join(start(Side.SERVER), "Alice");
        PlayerNBTHandler.setLong(player, "best", 1234L);
        assertEquals(1234L, PlayerNBTHandler.getLong(player, "best"));
        // Values sit in a paxtimer compound inside PlayerPersisted in the player's entity data.
        assertEquals(1234L, player.getEntityData().func_74775_l("PlayerPersisted").func_74775_l("paxtimer").func_74763_f("best"));
        // A key never written reads as 0.
        assertEquals(0L, PlayerNBTHandler.getLong(player, "never"));
    }
}
