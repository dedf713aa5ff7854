/*
 * Starts the shared timer on a rising edge of the block's func_72864_z reading. Each func_145845_h
 * call reads the metadata into isOnce. It returns while a finished run exists, or while the timer
 * is started if the metadata is 0. Otherwise, on a rising edge, it stores the world's func_82737_E
 * value as the start tick, broadcasts that value and, unless the web server is "placeholder",
 * reports score 0 over ResultSend. The edge flag is saved in NBT and carried in the description
 * packet, so a signal held through a reload does not start the timer again.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.network.TimerPacket;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStart extends TileEntity implements IBundledTile {

    // True if this block may only start the timer once (metadata 0)
    private boolean isOnce = true;

    private boolean edge = false;

    @Override
    public void func_145845_h() {
        if ( this.field_145850_b.field_72995_K ) return;

        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

        if ( meta == 0 ) {
            isOnce = true;
        } else {
            isOnce = false;
        }

        super.func_145845_h();

        if ( isOnce && PaxTimerMod.timer.data.started ) {
            return;
        }

        // A nonzero finishTicks blocks starting for both metadata values. These returns come
        // before the edge check, so edge is not updated while they hold.
        if ( PaxTimerMod.timer.data.finishTicks != 0 ) {
            return;
        }

        boolean powered = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);

        // Rising edge starts the timer
        if ( powered && !edge ) {
            edge = true;
        } else {
            // Of the four powered/edge combinations, only powered with edge false reaches the
            // start code; a falling edge only clears edge.
            if ( powered && edge ) {
                return;
            }

            if ( !powered && edge ) {
                edge = false;
                System.out.println("Turn off");
                return;
            }

            if ( !powered && !edge ) {
                return;
            }
        }

        // Start Timer
        PaxTimerMod.timer.data.ticks = this.field_145850_b.func_82737_E();
        PaxTimerMod.timer.data.started = true;
        PaxTimerMod.timer.data.func_76186_a(true);

        // Send start
        PaxTimerMod.netHandler.sendToAll(new TimerPacket(PaxTimerMod.timer.data.ticks, -1));

        if ( !Configs.webServer.equalsIgnoreCase("placeholder") ) {
            Thread t = new Thread(new ResultSend(0, 0, 5, this.field_145850_b));
            t.start();
        }
    }

    public S35PacketUpdateTileEntity getDescriptionPacket() {
        NBTTagCompound nbt = new NBTTagCompound();
        this.writeCustomNBT(nbt);
        // The description packet carries only the edge flag, which onDataPacket reads back through
        // readCustomNBT.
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
        edge = nbt.func_74767_n("edge");

    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        this.writeCustomNBT(nbt);
    }

    private void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("edge", edge);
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
