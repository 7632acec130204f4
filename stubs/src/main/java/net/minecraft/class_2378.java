// Stand-in for Minecraft's Registry: values kept by identifier, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new LinkedHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) {
        this.key = key;
    }
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.method_47985_(id, value);
        return value;
    }
    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.method_47985_(id, value);
    }
    private class_6880<T> method_47985_(class_2960 id, T value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        }
        class_6880<T> entry = new class_6880<>(class_5321.method_29179(key, id), value);
        entries.put(id, entry);
        // A value added again under a new id just replaces its entry here; the game rejects a
        // duplicate value.
        byValue.put(value, entry);
        return entry;
    }
    public T method_10223(class_2960 id) {
        class_6880<T> entry = entries.get(id);
        return entry == null ? null : entry.comp_349();
    }
    public class_2960 method_10221(T value) {
        class_6880<T> entry = byValue.get(value);
        return entry == null ? null : entry.id();
    }
    public Set<class_2960> method_10235() { return entries.keySet(); }
}
