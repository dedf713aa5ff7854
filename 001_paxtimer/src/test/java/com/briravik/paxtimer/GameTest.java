package com.briravik.paxtimer;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Host;

/** Loads the mod in the stand-in host with a game folder of its own. */
public abstract class GameTest {
    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    /** Writes the config (the log file in the game folder, then the lines given), loads the mod and starts a world. */
    protected World start(Side side, String... config) throws Exception {
        writeConfig(game.getRoot(), config);
        Host.load(PaxTimerMod.class, side, game.getRoot());
        return Host.startServer(new File(game.getRoot(), "world"));
    }

    public static void writeConfig(File game, String... lines) throws IOException {
        List<String> all = new ArrayList<String>(Arrays.asList(lines));
        all.add(0, "general.filename=" + new File(game, "results.log"));
        new File(game, "config").mkdirs();
        Files.write(new File(game, "config/paxtimer.cfg").toPath(), all);
    }

    protected List<String> log() throws IOException {
        File log = new File(game.getRoot(), "results.log");
        return log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<String>();
    }

    /** The start and finish ticks of the last timer packet sent. */
    protected static long[] lastTimerPacket() throws IOException {
        Object[] sent = PacketDispatcher.sent.get(PacketDispatcher.sent.size() - 1);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(((Packet250CustomPayload) sent[1]).field_73629_c));
        return new long[] {in.readLong(), in.readLong()};
    }

    protected static void power(World world, int x, boolean on) {
        world.setPower(x, 0, 0, on);
        world.tick();
    }

    /** Waits up to ten seconds for what the upload thread does. */
    protected static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
        }
    }
}
