// The stand-in host's world, the part alike in Minecraft 1.6.4 and 1.7.10: metadata, power the host sets, players, time, tile entities, saved data.
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.WorldSavedData;
import net.minecraft.world.storage.MapStorage;

public abstract class HostWorld<T> {
    public final boolean field_72995_K;
    public final List field_73010_i = new ArrayList();
    protected final Map<List<Integer>, T> tiles = new LinkedHashMap<List<Integer>, T>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Set<List<Integer>> powered = new HashSet<List<Integer>>();
    private final MapStorage storage;
    private long time;

    /** A server world saves under folder; a client world (remote) keeps its data in memory. */
    protected HostWorld(File folder, boolean remote) {
        field_72995_K = remote;
        storage = new MapStorage(remote ? null : new File(folder, "data"));
    }

    protected void setMetadata(int x, int y, int z, int meta) {
        metadata.put(Arrays.asList(x, y, z), meta);
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(Arrays.asList(x, y, z));
        return meta == null ? 0 : meta;
    }

    public void setPower(int x, int y, int z, boolean on) {
        if (on) {
            powered.add(Arrays.asList(x, y, z));
        } else {
            powered.remove(Arrays.asList(x, y, z));
        }
    }

    public boolean func_72864_z(int x, int y, int z) {
        return powered.contains(Arrays.asList(x, y, z));
    }

    public long func_82737_E() {
        return time;
    }

    public WorldSavedData func_72943_a(Class type, String name) {
        return storage.load(type, name);
    }

    public void func_72823_a(String name, WorldSavedData data) {
        storage.set(name, data);
    }

    /** Total world time +1, then each tile entity's update. */
    public void tick() {
        time++;
        for (T tile : new ArrayList<T>(tiles.values())) {
            update(tile);
        }
    }

    protected abstract void update(T tile);

    /** Posts the world save event, then writes every saved data marked dirty. */
    public void save() throws IOException {
        postSave();
        storage.save();
    }

    protected abstract void postSave();
}
