// Stand-in for Minecraft 1.6.4's network connection.
package net.minecraft.network;

public interface INetworkManager {
}
