// Stand-in for Minecraft 1.6.4's player.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPlayer implements Player {
    public final World field_70170_p;
    public final String field_71092_bJ;
    public final List<String> chat = Collections.synchronizedList(new ArrayList<String>());
    private final NBTTagCompound entityData = new NBTTagCompound();

    public EntityPlayer(World world, String name) {
        field_70170_p = world;
        field_71092_bJ = name;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    /**
     * Only appends to chat; the game shows or sends it.
     */
    public void func_71035_c(String message) {
        chat.add(message);
    }
}
