// Stand-in for Minecraft 1.7.10's TileEntity.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public void func_145845_h() {
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
    }

    /**
     * These NBT methods are empty; Minecraft's read and write position.
     */
    public void func_145839_a(NBTTagCompound nbt) {
    }

    public void func_145841_b(NBTTagCompound nbt) {
    }
}
