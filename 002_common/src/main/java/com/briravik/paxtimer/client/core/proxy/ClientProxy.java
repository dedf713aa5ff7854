package com.briravik.paxtimer.client.core.proxy;

import com.briravik.paxtimer.common.core.proxy.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

// Proxy for the client side: the timer reads the client's world
public class ClientProxy extends CommonProxy {

    @Override
    public World getWorld() {
        return Minecraft.func_71410_x().field_71441_e;
    }
}
