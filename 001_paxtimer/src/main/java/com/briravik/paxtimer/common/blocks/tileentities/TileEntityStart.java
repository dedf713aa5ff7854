/*
 * Starts the shared PaxTimerMod.timer when this block's func_72864_z check turns true, and does so
 * only when field_72995_K is false. Each tick it reads func_72805_g to set isOnce. It skips the
 * tick when a one-shot start has already run or a finish tick is recorded, and otherwise acts only
 * on the rising edge. On that edge it stores the start tick, marks the data started, calls
 * func_76186_a(true), broadcasts a timer packet and may post a result on a background thread. The
 * edge flag is saved to NBT and sent in the description packet.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.network.PacketHandler;

import cpw.mods.fml.common.network.PacketDispatcher;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStart extends TileEntity implements IBundledTile {
    /**
     * True when func_72805_g at this position is 0; in that case a start is refused while the
     * timer is already running.
     */
    private boolean isOnce = true;
    /**
     * Holds the last seen func_72864_z result so one continuous signal starts the timer only once;
     * when a guard below returns early it keeps its old value.
     */
    private boolean edge = false;

    @Override
    public void func_70316_g() {
        if (field_70331_k.field_72995_K)
            return;
        isOnce = (field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n) == 0);

        super.func_70316_g();
        if (isOnce && PaxTimerMod.timer.data.started) {
            return;
        }
        if (PaxTimerMod.timer.data.finishTicks != 0) {
            return;
        }

        boolean powered = field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n);
        if (powered && !edge) {
            edge = true;

            PaxTimerMod.timer.data.ticks = field_70331_k.func_82737_E();
            PaxTimerMod.timer.data.started = true;
            PaxTimerMod.timer.data.func_76186_a(true);

            // -1 is passed as the finish value because the run has no finish yet.
            PacketDispatcher.sendPacketToAllPlayers(PacketHandler.getTimerPacket(PaxTimerMod.timer.data.ticks, -1));



            if (!Configs.webServer.equalsIgnoreCase("placeholder")) {
                // Score and time are both 0 here; the Stop block is the one that reports real
                // values.
                Thread t = new Thread(new ResultSend(0,0, 5, field_70331_k));
                t.start();
            }
        }
        if (!powered && edge) {
            edge = false;
            System.out.println("Turn off");
        }
    }

    @Override
    public Packet func_70319_e() {

        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        writeCustomNBT(nbtTagCompound);

        // -999 is the action number carried in the packet; the compound holds only edge, which
        // onDataPacket reads back on the receiving side.
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, -999, nbtTagCompound);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet) {
        super.onDataPacket(manager, packet);
        readCustomNBT(packet.field_73331_e);
    }

    @Override
    public void func_70307_a(NBTTagCompound nbtTagCompound) {
        super.func_70307_a(nbtTagCompound);
        readCustomNBT(nbtTagCompound);
    }

    private void readCustomNBT(NBTTagCompound nbtTagCompound) {
        this.edge = nbtTagCompound.func_74767_n("edge");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbtTagCompound) {
        super.func_70310_b(nbtTagCompound);
        writeCustomNBT(nbtTagCompound);
    }

    private void writeCustomNBT(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74757_a("edge", this.edge);
    }


    @Override
    public boolean canConnectBundled(int i) {
        return true;
    }

    @Override
    public byte[] getBundledSignal(int i) {
        return null;
    }
}
