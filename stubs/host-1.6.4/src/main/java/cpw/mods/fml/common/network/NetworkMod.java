// Stand-in for FML 1.6.4's @NetworkMod.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * None of these has FML's default here, so each use must set all four.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
    boolean clientSideRequired();

    boolean serverSideRequired();

    String[] channels();

    Class<? extends IPacketHandler> packetHandler();
}
