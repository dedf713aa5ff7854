// Stand-in for Minecraft 1.7.10's network connection.
package net.minecraft.network;

public class NetworkManager {
}
