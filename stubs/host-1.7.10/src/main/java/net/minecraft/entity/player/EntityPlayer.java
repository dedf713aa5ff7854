// Stand-in for Minecraft 1.7.10's player.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ChatComponentText;

public class EntityPlayer {
    public final List<String> chat = Collections.synchronizedList(new ArrayList<String>());
    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    /**
     * Only records the text; the game shows it.
     */
    public void func_145747_a(ChatComponentText message) {
        chat.add(message.func_150260_c());
    }
}
