package com.briravik.paxtimer;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.world.World;

import standin.Host;

/**
 * Plays the map once in the stand-in 1.7.10 host: a start, a stop and a reset block, the start
 * powered, 100 ticks, the stop powered, then the reset. The argument, if any, is the results server's URL.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        File game = Files.createTempDirectory("paxtimer").toFile();
        GameTest.writeConfig(game, args.length > 0 ? "general.webServer=" + args[0] : "");
        Host.load(PaxTimerMod.class, Side.SERVER, game);
        World world = Host.startServer(new File(game, "world"));
        Host.join(world, "Player");
        world.place(0, 64, 0, ModBlocks.blockStart, 0);
        world.place(2, 64, 0, ModBlocks.blockStop, 0);
        world.place(4, 64, 0, ModBlocks.blockReset, 0);
        int[] powered = {0, 2, 4};
        for (int i = 0; i < powered.length; i++) {
            world.setPower(powered[i], 64, 0, true);
            for (int tick = 0; tick < (i == 0 ? 100 : 1); tick++) {
                world.tick();
            }
            System.out.printf("status %s, time %s%n", PaxTimerMod.timer.getStatus(), PaxTimerMod.timer.printString());
        }
        System.out.println("log file: " + Files.readAllLines(new File(game, "results.log").toPath()));
    }
}
