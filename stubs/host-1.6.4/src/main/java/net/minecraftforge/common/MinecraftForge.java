// Stand-in for Forge 1.6.4's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
