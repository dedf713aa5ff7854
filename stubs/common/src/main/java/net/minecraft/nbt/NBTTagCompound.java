// Stand-in for Minecraft's NBTTagCompound.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Serializable {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    /**
     * A value of another type throws ClassCastException in the callers' casts, where Minecraft
     * returns the default or converts between number types.
     */
    private Object get(String key, Object missing) {
        Object value = tags.get(key);
        return value == null ? missing : value;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return (Boolean) get(key, false);
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    public long func_74763_f(String key) {
        return (Long) get(key, 0L);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        return (String) get(key, "");
    }

    public void func_74766_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        return (NBTTagCompound) get(key, new NBTTagCompound());
    }
}
