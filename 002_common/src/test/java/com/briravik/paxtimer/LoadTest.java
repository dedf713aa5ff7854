/*
 * Checks loading: a first load writes the config defaults and a later load uses the edited values,
 * and the blocks, the tile entities and the timer's event listener all get registered.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;

import cpw.mods.fml.common.registry.GameRegistry;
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
        Host.load(PaxTimerMod.class, Side.SERVER, game.getRoot());
        // Unlike start(), nothing writes a config first, so this load creates the file from the
        // defaults.
        String defaults = new String(Files.readAllBytes(config.toPath()));
        assertTrue(defaults, defaults.contains("general.webServer=placeholder") && defaults.contains("general.mapVersion=1"));

        Files.write(config.toPath(), defaults.replace("general.mapVersion=1", "general.mapVersion=7").replace("general.filename=paxtimer.log", "general.filename=run.log")
                .replace("placeholder", "http\\://localhost\\:9").getBytes());
        Host.load(PaxTimerMod.class, Side.SERVER, game.getRoot());
        assertEquals(Arrays.asList("http://localhost:9", "run.log", 7), Arrays.asList(Configs.webServer, Configs.filename, Configs.mapVersion));
    }

    @Test
    public void registersBlocksTileEntitiesAndTheTimer() throws Exception {
        start(Side.CLIENT);
        List<String> seen = new ArrayList<String>();
        for (String name : GameRegistry.blocks.keySet()) {
            // Block and tile entity share each registry name, so one key finds both; func_149739_a
            // gives the name with tile. in front.
            seen.add(GameRegistry.blocks.get(name).func_149739_a() + " " + GameRegistry.tileEntities.get(name).getSimpleName());
        }
        assertEquals(Arrays.asList("tile.paxtimer:startBlock TileEntityStart", "tile.paxtimer:stopBlock TileEntityStop", "tile.paxtimer:resetBlock TileEntityReset"), seen);
        // The timer is the only listener on the Forge event bus, registered once.
        assertEquals(Arrays.asList(PaxTimerMod.timer), MinecraftForge.EVENT_BUS.listeners);
    }
}
