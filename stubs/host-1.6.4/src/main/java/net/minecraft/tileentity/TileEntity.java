// Stand-in for Minecraft 1.6.4's TileEntity.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

public class TileEntity {
    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;

    public void func_70316_g() {
    }

    public Packet func_70319_e() {
        return null;
    }

    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet) {
    }

    /**
     * Both are empty here; the game reads and writes the position tags and also writes the id.
     */
    public void func_70307_a(NBTTagCompound nbt) {
    }

    public void func_70310_b(NBTTagCompound nbt) {
    }
}
