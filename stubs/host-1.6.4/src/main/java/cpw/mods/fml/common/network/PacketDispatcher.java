// Stand-in for FML 1.6.4's PacketDispatcher: hands each payload to its channel's handler, as a single-player client gets it, and keeps what went to whom (null: all).
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    public static final Map<String, IPacketHandler> handlers = new HashMap<String, IPacketHandler>();
    public static final List<Object[]> sent = new ArrayList<Object[]>();

    public static void sendPacketToAllPlayers(Packet packet) {
        sendPacketToPlayer(packet, null);
    }

    public static void sendPacketToPlayer(Packet packet, Player player) {
        sent.add(new Object[] {player, packet});
        Packet250CustomPayload payload = (Packet250CustomPayload) packet;
        handlers.get(payload.field_73630_a).onPacketData(null, payload, player);
    }
}
