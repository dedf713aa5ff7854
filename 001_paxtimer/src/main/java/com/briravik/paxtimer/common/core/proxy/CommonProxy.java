/*
 * Server-side proxy: registers a PlayerTracker for player events, registers no tick handlers, and
 * returns dimension 0 from DimensionManager as the world.
 */
package com.briravik.paxtimer.common.core.proxy;

import com.briravik.paxtimer.common.network.PlayerTracker;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

//Dummy proxy class for server side
public class CommonProxy {

    public void RegisterTickHandlers() {
    }

    public void RegisterPlayerHandlers() {
        GameRegistry.registerPlayerTracker(new PlayerTracker());
    }

    public World getWorld() {
        return DimensionManager.getWorld(0);
    }

}
