/*
 * Carries timer state in a custom payload on the mod's own channel: getTimerPacket writes the
 * start tick and then the finish tick as two longs, 16 bytes in all, and onPacketData reads them
 * back in the same order into the shared Timer's data. In both fields -1 means unset, which
 * becomes started false or a finishTicks of 0, matching the rules Timer uses for its status.
 */
package com.briravik.paxtimer.common.network;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketHandler implements IPacketHandler {

    public PacketHandler() {
    }

    /**
     * Handle timer network packets 
     */
    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        // Payloads on other channels are ignored, and the timer data is loaded first so the fields
        // below have an object to write into.
        if (packet.field_73630_a.equals(PaxTimerMod.ID)) {
            if (PaxTimerMod.timer.data == null) {
                PaxTimerMod.timer.Load();
            }
            DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
            try {
                long startTicks = inputStream.readLong();
                if (startTicks != -1) {
                    PaxTimerMod.timer.data.ticks = startTicks;
                    PaxTimerMod.timer.data.started = true;
                } else {
                    PaxTimerMod.timer.data.started = false;
                }
                long finishedTicks = inputStream.readLong();
                // Because it is read after the start value, a set finish value forces started to
                // false: a packet of 500 and 1700 gives FINISHED and shows 1200 ticks as 01:00.00,
                // while -1 resets finishTicks to 0.
                if (finishedTicks != -1) {
                    PaxTimerMod.timer.data.finishTicks = finishedTicks;
                    PaxTimerMod.timer.data.started = false;
                } else {
                    PaxTimerMod.timer.data.finishTicks = 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Create a timer packet
     * @param startTick Time when timer was started
     * @param endTick Time when timer was ended
     * @return The packet constructed
     */
    public static Packet250CustomPayload getTimerPacket(long startTick, long endTick) {
        Packet250CustomPayload packet = new Packet250CustomPayload();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(128);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeLong(startTick);
            outputStream.writeLong(endTick);
        } catch (Exception ex) {
            // If writing fails, the packet is still built from whatever bytes reached the buffer,
            // and its length is set from that same buffer.
            PaxTimerMod.logger.severe("Failed to construct start packet");
        }
        packet.field_73630_a = PaxTimerMod.ID;
        packet.field_73629_c = bos.toByteArray();
        packet.field_73628_b = bos.size();
        return packet;
    }
}
