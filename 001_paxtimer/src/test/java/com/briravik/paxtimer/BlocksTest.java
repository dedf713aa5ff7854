/*
 * Drives the start, stop and status blocks of a freshly loaded mod and checks the timer state,
 * packets, log lines, redstone and bundled outputs, computer answers, item variants and saved tile
 * data they produce. Blocks sit on the row y=0, z=0. The power helper sets a block's power and
 * then ticks once, and the asserted start and finish ticks match the number of ticks run since the
 * world started, so the values below are traced by counting ticks.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStart;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.TimerSaveData;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;

public class BlocksTest extends GameTest {
    /** A neighbour giving a bundled signal, as a ProjectRed cable does. */
    static class Cable extends TileEntity implements IBundledTile {
        /**
         * Sixteen bundled channels of one byte each; the tests set single entries, and the cable
         * hands this same array to every side.
         */
        final byte[] signal = new byte[16];

        public boolean canConnectBundled(int side) {
            return true;
        }

        public byte[] getBundledSignal(int side) {
            return signal;
        }
    }

    /**
     * Read on each call rather than cached, so every assertion sees the data object the timer
     * holds at that moment.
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
        // Tick 2 is the first rising edge on the Once block at x=0, so the start tick is 2, and
        // the packet carries -1 because nothing has finished.
        power(world, 0, true);
        assertTrue(data().started && data().func_76188_b());
        assertArrayEquals(new long[] {2, -1}, lastTimerPacket());
        // Off at tick 3 and on at tick 4 is a new rising edge, but the Once block leaves the
        // running timer at its tick 2 start.
        power(world, 0, false);
        power(world, 0, true);
        assertEquals(2, data().ticks);

        // The Repeated block at x=1 restarts a running timer, so its edge at tick 5 becomes the
        // new start tick.
        power(world, 1, true);
        world.tick();
        assertEquals(5, data().ticks);
        // Two packets in all, one per start; holding the power through the extra tick sends
        // nothing more and keeps the start at 5.
        assertEquals(2, PacketDispatcher.sent.size());
        power(world, 1, false);
        // Off at tick 7 and on at tick 8 restarts the timer again, now at 8.
        power(world, 1, true);
        assertEquals(8, data().ticks);

        // Forces the data into the finished state; later rising edges on both variants must leave
        // it FINISHED.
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
        // The cables go straight in as tile entities at neighbour positions, so the stop at x=5
        // gets bundled input from its east side and its top.
        world.func_72837_a(6, 0, 0, east);
        world.func_72837_a(5, 1, 0, above);
        power(world, 0, true);
        east.signal[0] = 1;
        // 200 does not fit a signed byte; the cast stores -56, which has the bits of 200 read
        // unsigned.
        above.signal[3] = (byte) 200;
        // The Repeated stop at x=5 is powered at tick 2, one tick after the start at 1. It logs
        // non-final lines at 00:00.05 and leaves the timer running.
        power(world, 5, true);
        power(world, 5, false);
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());

        // The Once stop at x=7 fires at tick 4 and finishes the timer, so the packet is {1, 4}.
        power(world, 7, true);
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
        assertArrayEquals(new long[] {1, 4}, lastTimerPacket());
        // A second edge at tick 6 logs the final result again. The time stays 3 ticks (00:00.15)
        // because the finish tick stays 4.
        power(world, 7, false);
        power(world, 7, true);
        assertEquals(Arrays.asList("Score: 9 Time: 00:00.05 Final: false", "Score: 1 Time: 00:00.05 Final: false", "Score: 31 Time: 00:00.15 Final: true", "Score: 31 Time: 00:00.15 Final: true"), log());
        assertEquals(4, data().finishTicks);
    }

    @Test
    public void statusBlockGivesPowerChannelsAndPeripheralAndNotifiesOncePerChange() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(5, 0, 0, ModBlocks.blockStop, 0);
        world.place(9, 0, 0, ModBlocks.blockStatus, 0);
        // The status tile is queried directly for its bundled output and its computer methods.
        TileEntityStatus status = (TileEntityStatus) world.func_72796_p(9, 0, 0);
        Block block = ModBlocks.blockStatus;
        List<String> seen = new ArrayList<String>();
        // -1 takes a sample before any power. Then the start fires at tick 1, tick 2 is a plain
        // extra tick, and the Once stop finishes the timer at tick 3.
        for (int x : new int[] {-1, 0, 0, 5}) {
            if (x >= 0) {
                power(world, x, true);
            }
            byte[] bundled = status.getBundledSignal(0);
            seen.add(block.func_71865_a(world, 9, 0, 0, 0) + " " + block.func_71855_c(world, 9, 0, 0, 0) + " " + bundled[0] + bundled[1] + bundled[2] + " "
                    + Arrays.asList(Host.callPeripheral(status, "getStatus")) + Arrays.asList(Host.callPeripheral(status, "getTime")) + Arrays.asList(Host.callPeripheral(status, "getTicks")));
        }
        // Bundled channels 0, 1 and 2 stand for not started, started and finished, and the active
        // one reads -1 (255 as a signed byte). Both power queries give 1 once the timer has
        // started. One elapsed tick shows as 00:00.05 and 1.0; two ticks at the finish show as
        // 00:00.10 and 2.0.
        assertEquals(Arrays.asList("0 0 -100 [NOT_STARTED][00:00.00][0.0]", "1 1 0-10 [STARTED][00:00.00][0.0]", "1 1 0-10 [STARTED][00:00.05][1.0]",
                "1 1 00-1 [FINISHED][00:00.10][2.0]"), seen);
        // Exactly two neighbour notifications come from the status block, one per status change;
        // tick 2 changed nothing and adds none.
        assertEquals(Arrays.asList(Arrays.asList(9, 0, 0, Configs.StatusBlockID), Arrays.asList(9, 0, 0, Configs.StatusBlockID)), world.notified);
    }

    @Test
    public void blockItemsNameListDrawAndKeepTheirVariants() throws Exception {
        // Client side, since looking up icons uses client-only block code.
        World world = start(Side.CLIENT);
        List<String> seen = new ArrayList<String>();
        for (String name : new String[] {"paxtimer:startBlock", "paxtimer:stopBlock"}) {
            Block block = GameRegistry.blocks.get(name);
            List<ItemStack> listed = new ArrayList<ItemStack>();
            // Each listed stack's damage is its variant. The block is placed at an x equal to that
            // value, so pick-block reads the matching placed block.
            block.func_71879_a(block.field_71990_ca, PaxTimerMod.modTab, listed);
            for (ItemStack stack : listed) {
                int meta = stack.func_77960_j();
                world.place(meta, 0, 0, block, meta);
                seen.add(GameRegistry.items.get(name).func_77667_c(stack) + " "
                        + block.func_71858_a(0, meta).func_94215_i() + " " + block.getPickBlock(null, world, meta, 0, 0).func_77960_j() + block.func_71899_b(meta));
            }
        }
        // The item name and the icon take the variant suffix, and pick-block and the drop both
        // keep the metadata: 0 for Once, 1 for Repeated.
        assertEquals(Arrays.asList("item.paxtimer:startBlockOnce paxtimer:startBlockOnce 00", "item.paxtimer:startBlockRepeated paxtimer:startBlockRepeated 11",
                "item.paxtimer:stopBlockOnce paxtimer:stopBlockOnce 00", "item.paxtimer:stopBlockRepeated paxtimer:stopBlockRepeated 11"), seen);
        // The status block's icon name carries no variant suffix.
        assertEquals("paxtimer:statusBlock", ModBlocks.blockStatus.func_71858_a(0, 0).func_94215_i());
    }

    /**
     * Writes a tile's state into a new compound, the same call a save uses.
     */
    private static NBTTagCompound saved(TileEntity tile) {
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_70310_b(nbt);
        return nbt;
    }

    @Test
    public void tileEntityStateSurvivesSaveLoadAndReachesClientCopies() throws Exception {
        World world = start(Side.SERVER);
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(1, 0, 0, ModBlocks.blockStop, 1);
        world.place(2, 0, 0, ModBlocks.blockStatus, 0);
        // The start fires at tick 1 and the Repeated stop is powered at tick 2.
        power(world, 0, true);
        power(world, 1, true);

        TileEntity[] copies = {new TileEntityStart(), new TileEntityStart(), new TileEntityStop(), new TileEntityStop(), new TileEntityStatus(), new TileEntityStatus()};
        List<String> seen = new ArrayList<String>();
        // The copies come in pairs: the even one loads the saved NBT and the odd one the tile's
        // description packet. i / 2 is the tile's x.
        for (int i = 0; i < 6; i += 2) {
            TileEntity tile = world.func_72796_p(i / 2, 0, 0);
            copies[i].func_70307_a(saved(tile));
            copies[i + 1].onDataPacket(null, (Packet132TileEntityData) tile.func_70319_e());
        }
        for (TileEntity copy : copies) {
            NBTTagCompound nbt = saved(copy);
            // Absent tags read as false, 0 or an empty string, so each tile shows only the fields
            // it writes.
            seen.add(nbt.func_74767_n("edge") + " " + nbt.func_74767_n("powered") + nbt.func_74763_f("score") + " " + nbt.func_74779_i("oldStatus"));
        }
        // Both copies of each tile match, so the packet carries the same state as a save; the stop
        // holds score 2 and the status block remembers STARTED.
        assertEquals(Arrays.asList("true false0 ", "true false0 ", "false true2 ", "false true2 ", "false false0 STARTED", "false false0 STARTED"), seen);
    }
}
