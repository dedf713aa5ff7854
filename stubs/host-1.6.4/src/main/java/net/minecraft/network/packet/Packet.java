// Stand-in for Minecraft 1.6.4's Packet.
package net.minecraft.network.packet;

public abstract class Packet {
}
