/*
 * Client-side proxy that adds a client tick handler on top of the common registrations and answers
 * world lookups with the world the client currently has loaded.
 */
package com.briravik.paxtimer.client.core.proxy;

import com.briravik.paxtimer.common.core.proxy.CommonProxy;

import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ClientProxy extends CommonProxy {
    @Override
    public void RegisterTickHandlers() {
        super.RegisterTickHandlers();

        // Registered for the client side only, after the common handlers.
        TickRegistry.registerTickHandler(new TickHandler(), Side.CLIENT);
    }

    @Override
    public World getWorld() {
        return Minecraft.func_71410_x().field_71441_e;
    }

    @Override
    public void RegisterPlayerHandlers() {
        super.RegisterPlayerHandlers();
    }
}
