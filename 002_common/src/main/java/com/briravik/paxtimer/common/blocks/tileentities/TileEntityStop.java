/*
 * Turns bundled-cable and plain redstone input into score reports and the final stop of the shared
 * timer. Each func_145845_h call builds a 16-bit score from the bundled colours and reads
 * func_72864_z. It acts only when either differs from the stored oldScore or powered: it logs a
 * line to Configs.filename and may start a ResultSend thread. For a metadata-0 block that is
 * powered, it also records finishTicks and broadcasts the start and finish ticks. powered and
 * oldScore are saved in NBT and sent in the description packet, so after a reload the same inputs
 * do not count as a change.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.network.TimerPacket;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import mrtjp.projectred.api.IBundledTile;
import mrtjp.projectred.api.ProjectRedAPI;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityStop extends TileEntity implements IBundledTile {

    // True if this block gives the final result and stops the timer (metadata 0)
    private boolean isOnce = true;

    private boolean powered = false;

    private long oldScore = 0;

    @Override
    public void func_145845_h() {
        if ( this.field_145850_b.field_72995_K ) return;

        PaxTimerMod.timer.getStatus();

        if ( this.field_145850_b.field_72995_K ) {
            return;
        }

        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

        if ( meta == 0 ) {
            isOnce = true;
        } else {
            isOnce = false;
        }

        super.func_145845_h();

        byte[] redinputs = new byte[16];
        // Inputs from all six valid directions are added into one byte per colour; directions that
        // return null are skipped.
        for ( ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS ) {
            byte[] input = ProjectRedAPI.transmissionAPI.getBundledInput(field_145850_b, field_145851_c, field_145848_d,
                    field_145849_e, dir.ordinal());
            if ( input != null ) {
                for ( int i = 0; i < 16; i++ ) {
                    redinputs[i] += input[i];
                }
            }
        }

        int score = 0;

        // Each active bundled colour sets one bit of the score
        for ( int i = 0; i < 16; i++ ) {
            // Example: if only colours 0 and 3 are nonzero, the score is 1 + 8 = 9.
            if ( redinputs[i] != 0 ) {
                score |= 1 << i;
            }
        }

        boolean newPowered = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);

        // Nothing happens unless the score or the func_72864_z reading has changed since the last
        // call.
        if ( (score != oldScore) || (newPowered != powered) ) {
        } else {
            return;
        }

        powered = newPowered;

        // This test fails only when powered has just turned false and the score is unchanged, so
        // that falling edge produces no report.
        if ( powered || (score != oldScore) ) {

            // oldScore is set before the final substitution below, so the next comparison still
            // uses the real colour bits.
            oldScore = score;

            // Integer.MAX_VALUE replaces the bit score in the log line and in the ResultSend
            // report to mark the final result.
            if ( powered && isOnce ) {
                // final
                score = Integer.MAX_VALUE;
            }

            // Stop Time
            long time = PaxTimerMod.timer.calcTicks();
            // baseTime is set on every report, final or not.
            Timer.baseTime = System.currentTimeMillis();

            // Log
            try {
                // The file is opened in append mode on each report, so each report adds one line.
                PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(Configs.filename, true)));
                out.println(String.format("Score: %d Time: %s Final: %s", score, PaxTimerMod.timer.printString(),
                        Boolean.toString(powered && isOnce)));
                out.close();
            } catch ( IOException e ) {
                // logging failures are ignored
            }

            if ( !Configs.webServer.equalsIgnoreCase("placeholder") ) {
                Thread t = new Thread(new ResultSend(score, time, 5, this.field_145850_b));
                t.start();
            }

            // Because of the finishTicks check, only the first final report stops the timer. Later
            // powered changes still log and report, and calcTicks then returns the frozen
            // duration.
            if ( powered && isOnce && PaxTimerMod.timer.data.finishTicks == 0 ) {

                // Stop Timer
                PaxTimerMod.timer.data.finishTicks = this.field_145850_b.func_82737_E();
                PaxTimerMod.timer.data.started = false;

                PaxTimerMod.netHandler.sendToAll(
                        new TimerPacket(PaxTimerMod.timer.data.ticks, PaxTimerMod.timer.data.finishTicks));
                PaxTimerMod.timer.data.func_76186_a(true);
            }

        } else {
            return;
        }
    }

    public S35PacketUpdateTileEntity getDescriptionPacket() {
        NBTTagCompound nbt = new NBTTagCompound();
        this.writeCustomNBT(nbt);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, -999, nbt);
    }

    public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
        super.onDataPacket(manager, packet);
        this.readCustomNBT(packet.func_148857_g());
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.readCustomNBT(nbt);
    }

    private void readCustomNBT(NBTTagCompound nbt) {
        // The score is stored as a long under "score". readCustomNBT serves both world loading and
        // the description packet.
        powered = nbt.func_74767_n("powered");
        oldScore = nbt.func_74763_f("score");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        this.writeCustomNBT(nbt);
    }

    private void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("powered", powered);
        nbt.func_74772_a("score", oldScore);
    }

    @Override
    public boolean canConnectBundled(int side) {
        return true;
    }

    @Override
    public byte[] getBundledSignal(int side) {
        return null;
    }

    @Override
    public Packet func_145844_m() {
        return (this.getDescriptionPacket());
    }

}
