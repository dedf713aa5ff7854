/*
 * Checks what loading the mod sets up: the config file with its defaults and edits, the registered
 * blocks, items and tile entities, the creative tab, the event listener and the handlers added per
 * side. The first test loads twice in one game folder without writing a config itself, so the
 * second load reads the file that the first load wrote and the test then edited.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briravik.paxtimer.client.core.proxy.TickHandler;
import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.network.PlayerTracker;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

import standin.Host;

public class LoadTest extends GameTest {
    @Test
    public void firstLoadWritesDefaultsAndEditedValuesAreUsedNextLoad() throws Exception {
        File config = new File(game.getRoot(), "config/paxtimer.cfg");
        // No config file exists yet, so this load writes every default.
        Host.load(PaxTimerMod.class, Side.SERVER, game.getRoot());
        String defaults = new String(Files.readAllBytes(config.toPath()));
        assertTrue(defaults, defaults.contains("general.webServer=placeholder") && defaults.contains("block.startBlock=2400"));

        // Colons are written escaped, as the file's key=value lines store them, and are expected
        // back unescaped in Configs.webServer. Each replace matches an exact default line, so a
        // changed default would go unedited and fail the assertion.
        Files.write(config.toPath(), defaults.replace("block.startBlock=2400", "block.startBlock=3000").replace("general.mapVersion=1", "general.mapVersion=7")
                .replace("general.filename=paxtimer.log", "general.filename=run.log").replace("placeholder", "http\\://localhost\\:9").getBytes());
        Host.load(PaxTimerMod.class, Side.SERVER, game.getRoot());
        // The block ID from the edited file reaches the created start block, not only Configs.
        assertEquals(Arrays.asList(3000, "http://localhost:9", "run.log", 7), Arrays.asList(ModBlocks.blockStart.field_71990_ca, Configs.webServer, Configs.filename, Configs.mapVersion));
    }

    @Test
    public void registersBlocksTileEntitiesTabTimerTrackerAndClientTickHandler() throws Exception {
        start(Side.CLIENT);
        List<String> seen = new ArrayList<String>();
        // The expected order is start, stop, status, with each name mapped to its block, its item
        // class and its tile entity class.
        for (String name : GameRegistry.blocks.keySet()) {
            seen.add(GameRegistry.blocks.get(name).func_71917_a() + " " + GameRegistry.items.get(name).getClass().getSimpleName() + " " + GameRegistry.tileEntities.get(name).getSimpleName());
        }
        assertEquals(Arrays.asList("tile.paxtimer:startBlock StartItemBlock TileEntityStart", "tile.paxtimer:stopBlock StopItemBlock TileEntityStop",
                "tile.paxtimer:statusBlock ItemBlock TileEntityStatus"), seen);
        assertEquals("paxtimer", PaxTimerMod.modTab.func_78013_b());
        // The tab's icon is the start block's item, matched by ID.
        assertEquals(ModBlocks.blockStart.field_71990_ca, PaxTimerMod.modTab.getIconItemStack().field_77993_c);
        assertEquals(Arrays.asList(PaxTimerMod.timer), MinecraftForge.EVENT_BUS.listeners);
        // A client load adds the player tracker and the client tick handler.
        assertTrue(GameRegistry.playerTrackers.get(0) instanceof PlayerTracker && TickRegistry.client.get(0) instanceof TickHandler);

        start(Side.SERVER);
        // A server load afterwards leaves one tracker and no client tick handler.
        assertTrue(GameRegistry.playerTrackers.size() == 1 && TickRegistry.client.isEmpty());
    }
}
