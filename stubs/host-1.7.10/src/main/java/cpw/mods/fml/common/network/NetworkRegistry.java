// Stand-in for FML 1.7.10's NetworkRegistry.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    /**
     * Any name, even a repeat, passes here; FML rejects one already registered.
     */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }
}
