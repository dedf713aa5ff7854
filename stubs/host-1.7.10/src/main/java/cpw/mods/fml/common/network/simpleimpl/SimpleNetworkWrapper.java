// Stand-in for FML 1.7.10's SimpleNetworkWrapper: sendToAll writes the message to a real ByteBuf, reads a new one from it for the client handler, and keeps what was sent.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleNetworkWrapper {
    public final List<IMessage> sent = new ArrayList<IMessage>();
    private final Map<Class<?>, IMessageHandler> clientHandlers = new HashMap<Class<?>, IMessageHandler>();

    public SimpleNetworkWrapper(String name) {
    }

    /**
     * The discriminator is ignored and server handlers are dropped here; FML uses both.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        if (side == Side.CLIENT) {
            try {
                clientHandlers.put(type, handler.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs the client handler at once on this thread and drops its reply, unlike FML.
     */
    public void sendToAll(IMessage message) {
        sent.add(message);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            clientHandlers.get(message.getClass()).onMessage(received, new MessageContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
