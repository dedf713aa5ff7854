// Stand-in for Forge's world events.
package net.minecraftforge.event.world;

public class WorldEvent {
    public static class Save {
    }
}
