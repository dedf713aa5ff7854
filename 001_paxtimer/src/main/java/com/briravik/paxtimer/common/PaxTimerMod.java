/*
 * Mod entry point that wires config, creative tab, blocks, the shared timer and the side-specific
 * proxy together during pre-initialization. It then loads the timer once the server has started
 * and saves it when the server stops. All of this state lives in static fields, so blocks and
 * other classes reach the timer, tab and proxy through this class rather than through an instance.
 */
package com.briravik.paxtimer.common;

import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.core.modTab;
import com.briravik.paxtimer.common.core.proxy.CommonProxy;
import com.briravik.paxtimer.common.network.PacketHandler;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;

import java.util.logging.Logger;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = PaxTimerMod.ID, name = PaxTimerMod.NAME, version = PaxTimerMod.VERSION)
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = PaxTimerMod.ID, packetHandler = PacketHandler.class)
public class PaxTimerMod {
    public static final String ID = "paxtimer";
    public static final String NAME = "Pax Timer";
    public static final String VERSION = "1.0";

    public static modTab modTab;

    @Mod.Instance(ID)
    public static PaxTimerMod Instance;

    /**
     * Forge injects the client proxy on a client and the common proxy on a dedicated server, so
     * the calls at the end of PreInit run side-specific registration.
     */
    @SidedProxy(clientSide = "com.briravik.paxtimer.client.core.proxy.ClientProxy", serverSide = "com.briravik.paxtimer.common.core.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static Logger logger;
    public static Timer timer;

    @Mod.EventHandler
    public void PreInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        logger.setParent(FMLLog.getLogger());

        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        // Config must be loaded before the blocks are built, because ModBlocks takes their IDs
        // from Configs.
        Configs.load(config);

        // Created before the blocks, because their constructors put themselves on this tab and
        // would otherwise receive null.
        modTab = new modTab();

        ModBlocks.InitBlocks();
        ModBlocks.RegisterBlocks();
        ModBlocks.RegisterTileEntities();

        timer = new Timer();

        // The timer is registered on the Forge event bus so it receives events from here on.
        MinecraftForge.EVENT_BUS.register(timer);

        proxy.RegisterTickHandlers();
        proxy.RegisterPlayerHandlers();
    }

    @Mod.EventHandler
    public void ServerStarting(FMLServerStartedEvent event) {
        timer.Load();
    }

    @Mod.EventHandler
    public void ServerStopping(FMLServerStoppingEvent event) {
        // Save runs first, and the data reference is cleared only after it.
        timer.Save();
        timer.data = null;
    }
}
