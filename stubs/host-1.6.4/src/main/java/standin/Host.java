// The stand-in host for Minecraft 1.6.4 with Forge: loads a mod, runs a server world on a folder, and does the client's part.
package standin;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import dan200.computer.api.IPeripheral;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.EventBus;

public class Host {
    private static Object mod;

    /** Loads the mod with fresh registries; on the client side the blocks' icons are registered too. */
    public static void load(Class<?> modClass, Side side, File gameDir) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        Minecraft.instance = new Minecraft();
        GameRegistry.blocks.clear();
        GameRegistry.items.clear();
        GameRegistry.tileEntities.clear();
        GameRegistry.playerTrackers.clear();
        TickRegistry.client.clear();
        TickRegistry.server.clear();
        PacketDispatcher.handlers.clear();
        PacketDispatcher.sent.clear();
        mod = Loader.load(modClass, side, gameDir);
        // Without @NetworkMod this throws NullPointerException; FML loads such mods.
        NetworkMod network = modClass.getAnnotation(NetworkMod.class);
        for (String channel : network.channels()) {
            PacketDispatcher.handlers.put(channel, network.packetHandler().newInstance());
        }
        if (side == Side.CLIENT) {
            for (Block block : GameRegistry.blocks.values()) {
                block.func_94332_a(new IconRegister());
            }
        }
    }

    /**
     * Only the started event is sent; FML sends about-to-start and starting first.
     */
    public static World startServer(File folder) {
        World world = new World(folder, false);
        DimensionManager.setWorld(0, world);
        Loader.call(mod, Mod.EventHandler.class, new FMLServerStartedEvent());
        return world;
    }

    public static void stopServer() {
        Loader.call(mod, Mod.EventHandler.class, new FMLServerStoppingEvent());
    }

    public static EntityPlayer join(World world, String name) {
        EntityPlayer player = new EntityPlayer(world, name);
        world.field_73010_i.add(player);
        for (IPlayerTracker tracker : GameRegistry.playerTrackers) {
            tracker.onPlayerLogin(player);
        }
        return player;
    }

    public static void clientTick() {
        // Both halves run for every handler on each call; FML skips a handler whose ticks() lacks
        // the current type.
        for (ITickHandler handler : TickRegistry.client) {
            handler.tickStart(handler.ticks());
            handler.tickEnd(handler.ticks());
        }
    }

    public static void renderOverlay() {
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR));
    }

    /** Calls a peripheral's method by name, as a computer does. */
    public static Object[] callPeripheral(IPeripheral peripheral, String method) throws Exception {
        // An unknown name becomes index -1, with null computer and context; ComputerCraft refuses
        // such names earlier.
        return peripheral.callMethod(null, null, Arrays.asList(peripheral.getMethodNames()).indexOf(method), new Object[0]);
    }
}
