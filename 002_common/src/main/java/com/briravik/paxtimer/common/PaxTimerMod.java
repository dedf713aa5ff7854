/*
 * Sets the mod up at load time and ties the timer to the server's lifecycle. Pre-init reads the
 * config first because the block IDs and other settings come from it. It then creates and
 * registers the blocks and tile entities, opens the network channel, and creates the timer that
 * the rest of the mod reaches through the static timer field. A server start loads the timer's
 * data; a stop saves it and drops it.
 */
package com.briravik.paxtimer.common;

import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.core.proxy.CommonProxy;
import com.briravik.paxtimer.common.network.TimerPacket;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.logging.Logger;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = PaxTimerMod.ID, name = PaxTimerMod.NAME, version = PaxTimerMod.VERSION)
public class PaxTimerMod {
    public static final String ID = "paxtimer";
    public static final String NAME = "Pax Timer";
    public static final String VERSION = "1.0";

    @Mod.Instance(ID)
    public static PaxTimerMod Instance;

    /**
     * The client gets ClientProxy, whose getWorld returns the client's world.
     */
    @SidedProxy(clientSide = "com.briravik.paxtimer.client.core.proxy.ClientProxy", serverSide = "com.briravik.paxtimer.common.core.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static Logger logger = Logger.getLogger(ID);
    public static Timer timer;

    // The channel the tile entities send TimerPacket on; clients handle it.
    public static SimpleNetworkWrapper netHandler;

    @Mod.EventHandler
    public void PreInit(FMLPreInitializationEvent event) {
        // Must run before the blocks are created, since their IDs are read here.
        Configs.load(new Configuration(event.getSuggestedConfigurationFile()));

        ModBlocks.InitBlocks();
        ModBlocks.RegisterBlocks();
        ModBlocks.RegisterTileEntities();

        netHandler = NetworkRegistry.INSTANCE.newSimpleChannel(ID);
        // Discriminator 0; TimerPacket is its own handler and is handled on the client side.
        netHandler.registerMessage(TimerPacket.class, TimerPacket.class, 0, Side.CLIENT);

        timer = new Timer();
        // Registered on the Forge event bus so the timer receives bus events; it is the only
        // listener the mod adds.
        MinecraftForge.EVENT_BUS.register(timer);
    }

    @Mod.EventHandler
    public void ServerStarting(FMLServerStartedEvent event) {
        timer.Load();
    }

    @Mod.EventHandler
    public void ServerStopping(FMLServerStoppingEvent event) {
        // Save before clearing; once data is null, the next server's Load starts from that world's
        // own save rather than from memory.
        timer.Save();
        timer.data = null;
    }
}
