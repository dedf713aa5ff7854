package com.briravik.paxtimer.common.core.proxy;

import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

// Proxy for the server side
public class CommonProxy {

    public World getWorld() {
        return DimensionManager.getWorld(0);
    }
}
