/*
 * Drives the timer blocks in a server world with GameTest's power helper, where each call sets or
 * clears power and then runs one world tick, so the tick numbers in the expectations count those
 * calls. The tests check rising-edge starts and resets, how metadata 0 and 1 differ, score logging
 * from bundled cables next to a stop, the final stop, and that tile entity state survives both
 * saving and the description packet.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStart;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.TimerSaveData;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class BlocksTest extends GameTest {
    /** A neighbour giving a bundled signal, as a ProjectRed cable does. */
    static class Cable extends TileEntity implements IBundledTile {
        final byte[] signal = new byte[16];

        public boolean canConnectBundled(int side) {
            return true;
        }

        public byte[] getBundledSignal(int side) {
            return signal;
        }
    }

    /**
     * Read afresh on each call, so every assertion sees whichever data object the timer holds at
     * that moment.
     */
    private static TimerSaveData data() {
        return PaxTimerMod.timer.data;
    }

    @Test
    public void startBlocksStartOnRisingEdgesOnceOnlyWhileStoppedAndNeverOnceFinished() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(1, 0, 0, ModBlocks.blockStart, 1);
        world.tick();
        assertEquals(Status.NOT_STARTED, PaxTimerMod.timer.getStatus());
        power(world, 0, true);
        // func_76188_b is the dirty flag, so starting marks the data to be saved; the packet
        // carries start tick 2, the second world tick, and -1 for no finish.
        assertTrue(data().started && data().func_76188_b());
        assertEquals("2 -1", lastTimerPacket());
        power(world, 0, false);
        power(world, 0, true);
        // A second rising edge on the metadata-0 start leaves ticks at 2, so it does not restart a
        // running timer.
        assertEquals(2, data().ticks);

        power(world, 1, true);
        world.tick();
        // The metadata-1 start restarts a running timer on tick 5, and only two packets have gone
        // out because the ignored edge sent none.
        assertEquals(5, data().ticks);
        assertEquals(2, PaxTimerMod.netHandler.sent.size());
        power(world, 1, false);
        power(world, 1, true);
        assertEquals(8, data().ticks);

        // The run is marked finished by hand; after that, neither start form may restart it.
        data().finishTicks = 9;
        data().started = false;
        power(world, 1, false);
        power(world, 1, true);
        power(world, 0, false);
        power(world, 0, true);
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
    }

    @Test
    public void stopBlocksLogScoresFromAllSidesAndOnlyTheOnceFormFinishesOnce() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(5, 0, 0, ModBlocks.blockStop, 1);
        // The cable east of 5 is west of 7, so the final stop also sees its input while unpowered.
        world.place(7, 0, 0, ModBlocks.blockStop, 0);
        Cable east = new Cable();
        Cable above = new Cable();
        world.func_147455_a(6, 0, 0, east);
        world.func_147455_a(5, 1, 0, above);
        power(world, 0, true);
        east.signal[0] = 1;
        above.signal[3] = (byte) 200;
        power(world, 5, true);
        power(world, 5, false);
        // The metadata-1 stop logs scores but leaves the run going.
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());

        power(world, 7, true);
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
        assertEquals("1 4", lastTimerPacket());
        power(world, 7, false);
        power(world, 7, true);
        // Times count ticks at 20 per second: the first stop came one tick after the start on tick
        // 1 (00:00.05), the final stop three (00:00.15), and its repeat edge logs again with the
        // same time.
        assertEquals(Arrays.asList("Score: 9 Time: 00:00.05 Final: false", "Score: 1 Time: 00:00.05 Final: false", "Score: 2147483647 Time: 00:00.15 Final: true", "Score: 2147483647 Time: 00:00.15 Final: true"), log());
        assertEquals(4, data().finishTicks);
    }

    @Test
    public void resetBringsFreshDataOncePerRisingEdge() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 1);
        world.place(9, 0, 0, ModBlocks.blockReset, 0);
        power(world, 0, true);
        data().finishTicks = 2;
        data().started = false;

        power(world, 9, true);
        assertEquals(Status.NOT_STARTED, PaxTimerMod.timer.getStatus());
        assertEquals("-1 -1", lastTimerPacket());
        power(world, 0, false);
        power(world, 0, true);
        // The reset is still powered from before, so with no new rising edge it leaves the
        // restarted timer running.
        power(world, 9, true);
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());
    }

    private static NBTTagCompound saved(TileEntity tile) {
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        return nbt;
    }

    @Test
    public void tileEntityStateSurvivesSaveLoadAndReachesClientCopies() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(1, 0, 0, ModBlocks.blockStop, 1);
        Cable cable = new Cable();
        cable.signal[2] = 1;
        world.func_147455_a(2, 0, 0, cable);
        power(world, 0, true);
        power(world, 1, true);

        TileEntity[] copies = {new TileEntityStart(), new TileEntityStart(), new TileEntityStop(), new TileEntityStop()};
        List<String> seen = new ArrayList<String>();
        // i takes 0 and 2, so i / 2 picks the start at x 0 and the stop at x 1; the even copy
        // loads the saved NBT, the odd copy the description packet.
        for (int i = 0; i < 4; i += 2) {
            TileEntity tile = world.func_147438_o(i / 2, 0, 0);
            copies[i].func_145839_a(saved(tile));
            copies[i + 1].onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
        }
        for (TileEntity copy : copies) {
            NBTTagCompound nbt = saved(copy);
            // There is no space between powered and score, hence strings such as false0; missing
            // keys read as false and 0.
            seen.add(nbt.func_74767_n("edge") + " " + nbt.func_74767_n("powered") + nbt.func_74763_f("score"));
        }
        assertEquals(Arrays.asList("true false0", "true false0", "false true4", "false true4"), seen);
    }
}
