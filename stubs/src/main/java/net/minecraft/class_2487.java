// Stand-in for Minecraft's NbtCompound: named values, as a block entity writes them when the world is saved and reads them when it loads.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void putByte(String key, byte value) { values.put(key, value); }
    public byte getByte(String key) { return (byte) values.getOrDefault(key, (byte) 0); }
    public void putInt(String key, int value) { values.put(key, value); }
    public int getInt(String key) { return (int) values.getOrDefault(key, 0); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return (String) values.getOrDefault(key, ""); }
    public void put(String key, List<class_2487> list) { values.put(key, List.copyOf(list)); }
    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) { return (List<class_2487>) values.getOrDefault(key, List.of()); }
}
