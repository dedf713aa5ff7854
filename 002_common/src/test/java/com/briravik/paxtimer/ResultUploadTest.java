/*
 * Runs the upload path against a local results server. One test expects a submission line for each
 * of the start, the final stop and the reset; the other expects a chat notice when nothing listens
 * on the port.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.assertEquals;

import com.briravik.paxtimer.common.blocks.ModBlocks;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;
import standin.ResultsServer;

public class ResultUploadTest extends GameTest {
    /**
     * Binding port 0 lets the system pick a free port, which is closed again on return, so nothing
     * listens there afterwards and connections to it fail.
     */
    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void startFinalStopAndResetAreSubmittedFromTheirOwnThreads() throws Exception {
        int port = freePort();
        File submissions = game.newFile("submissions.txt");
        ResultsServer.main(new String[] {String.valueOf(port), submissions.getPath()});
        World world = start(Side.SERVER, "general.webServer=http://localhost:" + port, "general.mapVersion=3");
        Host.join(world, "Alice");
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        world.place(5, 0, 0, ModBlocks.blockStop, 0);
        world.place(9, 0, 0, ModBlocks.blockReset, 0);
        for (int x : new int[] {0, 5, 9}) {
            power(world, x, true);
            // x / 4 + 1 gives 1, 2 and 3 for x = 0, 5 and 9, the line count expected after each
            // block; awaiting it keeps the uploads in order.
            final int lines = x / 4 + 1;
            await(() -> Files.readAllLines(submissions.toPath()).size() == lines);
        }
        // The final stop reports score 2147483647 and time 1, one tick after the start.
        assertEquals(Arrays.asList("id=1&version=3&score=0&name=Alice&time=0", "id=2&version=3&score=2147483647&name=Alice&time=1",
                "id=3&version=3&score=-1&name=Alice&time=0"), Files.readAllLines(submissions.toPath()));
    }

    @Test
    public void playersAreToldWhenNoServerAnswersAfterTheRetries() throws Exception {
        World world = start(Side.SERVER, "general.webServer=http://localhost:" + freePort());
        EntityPlayer player = Host.join(world, "Alice");
        world.place(0, 0, 0, ModBlocks.blockStart, 0);
        power(world, 0, true);
        await(() -> !player.chat.isEmpty());
        assertEquals(Arrays.asList("Could not connect to server, Your progress was unable to be recorded"), player.chat);
    }
}
