// Stand-in for Minecraft's saved-data storage: data by name, the dirty ones written to a folder (none: memory only).
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final File folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public MapStorage(File folder) {
        this.folder = folder;
    }

    public WorldSavedData load(Class<? extends WorldSavedData> type, String name) {
        if (!loaded.containsKey(name) && folder != null && new File(folder, name + ".dat").exists()) {
            // Reads a Java-serialized NBTTagCompound, where Minecraft reads gzipped NBT files, so
            // these .dat files do not match the game's format.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder, name + ".dat")))) {
                WorldSavedData data = type.getConstructor(String.class).newInstance(name);
                data.func_76184_a((NBTTagCompound) in.readObject());
                loaded.put(name, data);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return loaded.get(name);
    }

    public void set(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    public void save() throws IOException {
        for (Map.Entry<String, WorldSavedData> entry : loaded.entrySet()) {
            if (folder != null && entry.getValue().func_76188_b()) {
                NBTTagCompound nbt = new NBTTagCompound();
                entry.getValue().func_76187_b(nbt);
                folder.mkdirs();
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, entry.getKey() + ".dat")))) {
                    out.writeObject(nbt);
                }
                entry.getValue().func_76186_a(false);
            }
        }
    }
}
