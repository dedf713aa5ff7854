/*
 * Records a result whenever the bundled input pattern or the func_72864_z signal on this block
 * changes, and does so only when field_72995_K is false. Each tick it merges the sixteen bundled
 * channels from all six sides into a bitmask score. It returns if neither the score nor the power
 * changed. Otherwise it appends a line to Configs.filename and may post the score and the elapsed
 * ticks on a background thread. When powered with func_72805_g equal to 0, it also sets the shared
 * timer's finish tick once and broadcasts the start and finish ticks to all players. powered and
 * oldScore are kept in NBT and in the description packet.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.network.PacketHandler;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import mrtjp.projectred.api.IBundledTile;
import mrtjp.projectred.api.ProjectRedAPI;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class TileEntityStop extends TileEntity implements IBundledTile {

    private boolean isOnce = true;
    private boolean powered = false;
    /**
     * Bitmask from the last recorded change; each tick's score is compared against it to detect
     * new input.
     */
    private long oldScore = 0;


    @Override
    public void func_70316_g() {

        if (field_70331_k.field_72995_K)
            return;

        // The return value is not used.
        PaxTimerMod.timer.getStatus();

        if (field_70331_k.field_72995_K)
            return;

        isOnce = (field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n) == 0);


        super.func_70316_g();

        byte redinputs[] = new byte[16];

        //  Read the current inputs
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            byte[] input = ProjectRedAPI.transmissionAPI.getBundledInput(field_70331_k, field_70329_l, field_70330_m, field_70327_n, dir.ordinal());
            // Sides with no bundled input give null and are skipped; values from the other sides
            // add up per channel.
            if (input != null)
                for (int i = 0; i < 16; ++i)
                    redinputs[i] += input[i];
        }

        //  Format it into a bitset
        int score = 0;
        // Bit i is set when the summed channel i is nonzero; for example, channels 0 and 3 give 1
        // + 8 = 9.
        for (int i = 0; i < 16; ++i)
        {
            if (redinputs[i] != 0)
                score |= (1 << i);
        }

        //  If the score hasn't changed, then nothing to do
        boolean newPowered = field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n);
        if ((score == oldScore) && newPowered == powered)
            return;



        powered = newPowered;

        // A change in power alone, with the power now off, records nothing; power turning on or a
        // new score continues.
        if (!powered && score == oldScore)
            return;



        // oldScore keeps the real bitmask even when the reported score is replaced below.
        oldScore = score;

        if ((powered) && isOnce)
            score = 0x1f;

        long time = PaxTimerMod.timer.calcTicks();
        // Elapsed ticks are read before the timer's baseTime is reset to the wall clock, so time
        // holds the value from before the reset.
        PaxTimerMod.timer.baseTime = System.currentTimeMillis();

        try {

            PrintWriter out = new PrintWriter(new BufferedWriter(
                    new FileWriter(Configs.filename, true)));

            out.println(String.format("Score: %d Time: %s Final: %s", score,
                    PaxTimerMod.timer.toString(), Boolean.toString(powered && isOnce)));

            out.close();

        } catch (IOException e) {
        }


        if (!Configs.webServer.equalsIgnoreCase("placeholder")) {
            Thread t = new Thread(new ResultSend(score, time, 5, field_70331_k));
            t.start();
        }

        // A finishTicks of 0 means no finish yet, so only the first such stop sets it; later
        // changes still log and send results.
        if (powered && isOnce && PaxTimerMod.timer.data.finishTicks==0) {
            PaxTimerMod.timer.data.finishTicks = field_70331_k.func_82737_E();
            PaxTimerMod.timer.data.started = false;

            PacketDispatcher.sendPacketToAllPlayers(PacketHandler.getTimerPacket(PaxTimerMod.timer.data.ticks, PaxTimerMod.timer.data.finishTicks));

            PaxTimerMod.timer.data.func_76186_a(true);
        }
    }

    @Override
    public Packet func_70319_e() {

        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        writeCustomNBT(nbtTagCompound);

        // Same packet layout as the Start block: action -999 with a compound holding powered and
        // score.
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
        this.powered = nbtTagCompound.func_74767_n("powered");
        this.oldScore = nbtTagCompound.func_74763_f("score");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbtTagCompound) {
        super.func_70310_b(nbtTagCompound);
        writeCustomNBT(nbtTagCompound);
    }

    private void writeCustomNBT(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74757_a("powered", this.powered);
        nbtTagCompound.func_74772_a("score", this.oldScore);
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
