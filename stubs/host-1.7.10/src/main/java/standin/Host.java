// The stand-in host for Minecraft 1.7.10 with Forge: loads a mod, runs a server world on a folder, and does the client's part.
package standin;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

public class Host {
    private static Object mod;

    /** Loads the mod with fresh registries; on the client side the blocks' icons are registered too. */
    public static void load(Class<?> modClass, Side side, File gameDir) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        Minecraft.instance = new Minecraft();
        GameRegistry.blocks.clear();
        GameRegistry.items.clear();
        GameRegistry.tileEntities.clear();
        mod = Loader.load(modClass, side, gameDir);
        if (side == Side.CLIENT) {
            for (Block block : GameRegistry.blocks.values()) {
                block.func_149651_a(new IIconRegister());
            }
        }
    }

    public static World startServer(File folder) {
        World world = new World(folder, false);
        DimensionManager.setWorld(0, world);
        // Only the started event goes to the mod here, while FML first sends the about-to-start
        // and starting events as well.
        Loader.call(mod, Mod.EventHandler.class, new FMLServerStartedEvent());
        return world;
    }

    public static void stopServer() {
        Loader.call(mod, Mod.EventHandler.class, new FMLServerStoppingEvent());
    }

    public static EntityPlayer join(World world, String name) {
        EntityPlayer player = new EntityPlayer(name);
        world.field_73010_i.add(player);
        return player;
    }

    public static void renderOverlay() {
        // Only a Post event for the hotbar is posted, while Forge's in-game GUI posts Pre and Post
        // events for each overlay element.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR));
    }
}
