/*
 * Runs a timed course against a results server and checks what gets submitted, and what players
 * are told when no server answers or the server answers INVALID late. Each test goes through run,
 * which sets the server URL and map version, joins two players, starts the timer, waits on a
 * condition tied to the start upload, then finishes with a Once stop block.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;

import com.briravik.paxtimer.common.blocks.ModBlocks;

import com.sun.net.httpserver.HttpServer;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;
import standin.ResultsServer;

public class ResultUploadTest extends GameTest {
    static int freePort() throws Exception {
        // Port 0 makes the system pick a free port; closing the socket hands that port to the
        // server the test starts.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the timer, waits for what the start upload is seen to do, and stops it for good; returns the first player. */
    private EntityPlayer run(int port, Callable<Boolean> started) throws Exception {
        World world = start(Side.SERVER, "general.webServer=http://localhost:" + port, "general.mapVersion=3");
        EntityPlayer player = Host.join(world, "Alice");
        Host.join(world, "Bob");
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(5, 0, 0, ModBlocks.blockStop, 0);
        power(world, 0, true);
        await(started);
        world.tick();
        // The start fires at tick 1, tick 2 is a spare tick and the stop fires at tick 3, so the
        // final time is 2 ticks.
        power(world, 5, true);
        return player;
    }

    @Test
    public void startAndFinalStopAreSubmittedToTheResultsServer() throws Exception {
        int port = freePort();
        File submissions = game.newFile("submissions.txt");
        ResultsServer.main(new String[] {String.valueOf(port), submissions.getPath()});
        // Waiting until the start submission is in the file keeps the two lines in start-then-stop
        // order.
        EntityPlayer player = run(port, () -> submissions.length() > 0);
        await(() -> Files.readAllLines(submissions.toPath()).size() == 2);
        // Only Alice, the first to join, is named. The version comes from the config, the start
        // goes out with score 0 and time 0, and the finish carries the 2 elapsed ticks.
        assertEquals(Arrays.asList("id=1&version=3&score=0&name=Alice&time=0", "id=2&version=3&score=31&name=Alice&time=2"), Files.readAllLines(submissions.toPath()));
        // An accepted upload sends no chat message.
        assertEquals(0, player.chat.size());
    }

    @Test
    public void playersAreToldWhenNoServerAnswersAfterTheRetries() throws Exception {
        String message = "Could not connect to server, Your progress was unable to be recorded";
        // Nothing listens on the free port, and the condition is already true, so run does not
        // wait.
        EntityPlayer player = run(freePort(), () -> true);
        // Two messages are expected, matching the run's two uploads.
        await(() -> player.chat.size() == 2);
        assertEquals(Arrays.asList(message, message), player.chat);
    }

    @Test
    public void playersAreToldWhenTheServerAnswersInvalidAndTheTicksDoNotWaitForIt() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every request blocks on the latch, so the uploads hang while the run keeps ticking.
        server.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
            }
            // /getid answers 7 and every other path answers INVALID.
            byte[] body = (exchange.getRequestURI().getPath().equals("/getid") ? "7" : "INVALID").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String message = "Could not register time, You have been caught cheating";
            EntityPlayer player = run(server.getAddress().getPort(), () -> true);
            // run has finished all its ticks while every request is still held, so no message has
            // arrived and the ticks did not wait for the uploads.
            assertEquals(0, player.chat.size());
            answer.countDown();
            await(() -> player.chat.size() == 2);
            assertEquals(Arrays.asList(message, message), player.chat);
        } finally {
            // Released again in finally so a failed assertion leaves no handler blocked before the
            // server stops with no delay.
            answer.countDown();
            server.stop(0);
        }
    }
}
