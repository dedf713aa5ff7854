/*
 * Turns the state of the shared timer into three outputs: a bundled signal with one channel per
 * status, a func_72898_h call when the status changes, and a peripheral whose methods report the
 * status, the formatted time and the tick count. Each tick compares PaxTimerMod.timer.getStatus()
 * with oldStatus. On a change it stores the new status and calls func_72898_h for this position
 * with Configs.StatusBlockID. oldStatus is saved to NBT and sent in the description packet as its
 * name string.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.Timer;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.ILuaContext;
import dan200.computer.api.IPeripheral;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStatus extends TileEntity implements IBundledTile, IPeripheral {

    /**
     * Last status seen by the tick; it starts at NOT_STARTED, so a first tick that sees another
     * status triggers the func_72898_h call.
     */
    Status oldStatus = Status.NOT_STARTED;
    @Override
    public void func_70307_a(NBTTagCompound nbtTagCompound) {
        super.func_70307_a(nbtTagCompound);
        readCustomNBT(nbtTagCompound);
    }

    private void readCustomNBT(NBTTagCompound nbtTagCompound) {
        // Parses the string written by writeCustomNBT with Status.valueOf, which throws when the
        // name is not a constant.
        this.oldStatus = Status.valueOf(nbtTagCompound.func_74779_i("oldStatus"));

    }

    @Override
    public void func_70310_b(NBTTagCompound nbtTagCompound) {
        super.func_70310_b(nbtTagCompound);
        writeCustomNBT(nbtTagCompound);
    }

    private void writeCustomNBT(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74778_a("oldStatus", this.oldStatus.toString());

    }

    @Override
    public Packet func_70319_e() {

        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        writeCustomNBT(nbtTagCompound);

        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, -999, nbtTagCompound);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet) {
        super.onDataPacket(manager, packet);
        readCustomNBT(packet.field_73331_e);
    }


    @Override
    public boolean canConnectBundled(int i) {
        return true;
    }

    @Override
    public void func_70316_g() {
        super.func_70316_g();
        Status status = PaxTimerMod.timer.getStatus();
        if (status != this.oldStatus) {
            this.oldStatus = status;
            field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n, Configs.StatusBlockID);
        }
    }

    @Override
    public byte[] getBundledSignal(int i) {
        Status status = PaxTimerMod.timer.getStatus();
        // Sixteen channels. The side argument is ignored, so every side gets the same array. Only
        // channels 0 to 2 are ever driven; for example, STARTED gives {0, 0xff, 0, 0, ...}.
        byte[] retVals = new byte[16];
        retVals[0] = (byte) ((status == Status.NOT_STARTED) ? 0xff : 0x00);
        retVals[1] = (byte) ((status == Status.STARTED) ? 0xff : 0x00);
        retVals[2] = (byte) ((status == Status.FINISHED) ? 0xff : 0x00);
        return retVals;
    }

    @Override
    public String getType() {
        return "TimerStatus";
    }

    @Override
    public String[] getMethodNames() {
        return new String[] {"getStatus", "getTime", "getTicks"};
    }

    @Override
    public Object[] callMethod(IComputerAccess iComputerAccess, ILuaContext iLuaContext, int method, Object[] objects) throws Exception {
        switch (method) {
            case 0:
                return new String[] {PaxTimerMod.timer.getStatus().toString()};
            case 1:
                return new String[] {Timer.getDisplayString(PaxTimerMod.timer.calcTicks())};
            case 2:
                // Ticks go out as a Double; this is the same calcTicks value that case 1 formats
                // with Timer.getDisplayString.
                return new Double[] {(double) PaxTimerMod.timer.calcTicks()};
        }
        return null;
    }

    @Override
    public boolean canAttachToSide(int i) {
        return true;
    }

    @Override
    public void attach(IComputerAccess iComputerAccess) {
        //  Nothing
    }

    @Override
    public void detach(IComputerAccess iComputerAccess) {
        //  Nothing
    }
}
