/*
 * Prints the timer state at three points of a scripted run, so a person can check the status, time
 * and status-block outputs by eye, and ends with the lines the stop block appended to the results
 * log.
 */
package com.briravik.paxtimer;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.world.World;

import standin.Host;

/**
 * Plays the map once in the stand-in host: a start, a stop and a status block, the start powered,
 * 100 ticks, then the stop powered. The argument, if any, is the results server's URL.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        File game = Files.createTempDirectory("paxtimer").toFile();
        // The log file always goes into the temporary game folder. With no argument the empty line
        // leaves webServer at its default, which turns uploads off.
        GameTest.writeConfig(game, args.length > 0 ? "general.webServer=" + args[0] : "");
        Host.load(PaxTimerMod.class, Side.SERVER, game);
        World world = Host.startServer(new File(game, "world"));
        Host.join(world, "Player");
        world.place(0, 64, 0, ModBlocks.blockStart, 0);
        world.place(2, 64, 0, ModBlocks.blockStop, 0);
        world.place(4, 64, 0, ModBlocks.blockStatus, 0);
        report(world);
        world.setPower(0, 64, 0, true);
        for (int i = 0; i < 100; i++) {
            world.tick();
        }
        report(world);
        world.setPower(2, 64, 0, true);
        // One tick after powering lets the stop block see its edge.
        world.tick();
        report(world);
        System.out.println("log file: " + Files.readAllLines(new File(game, "results.log").toPath()));
    }

    private static void report(World world) {
        byte[] bundled = ((TileEntityStatus) world.func_72796_p(4, 64, 0)).getBundledSignal(0);
        // & 0xff prints the bundled bytes as 0 to 255 instead of signed values; the timer itself
        // is printed through its toString.
        System.out.printf("status %s, time %s; status block: power %d, bundled channels 0-2: %d %d %d%n", PaxTimerMod.timer.getStatus(), PaxTimerMod.timer,
                ModBlocks.blockStatus.func_71865_a(world, 4, 64, 0, 0), bundled[0] & 0xff, bundled[1] & 0xff, bundled[2] & 0xff);
    }
}
