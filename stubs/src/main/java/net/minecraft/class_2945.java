// Stand-in for Minecraft's DataTracker: an entity's tracked values, fixed when the entity is built.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        // Ids come from one counter shared by every class here; the game numbers each entity class
        // on from its superclass's last id.
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!entries.containsKey(data)) {
            throw new IllegalArgumentException("Unregistered tracked data " + data.id());
        }
        return (T) entries.get(data);
    }
    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        entries.put(data, value);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> entries = new HashMap<>();

        public class_9222(Object entity) {
        }
        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (entries.containsKey(data)) {
                throw new IllegalArgumentException("Duplicate tracked data " + data.id());
            }
            entries.put(data, value);
            return this;
        }
        public class_2945 method_56914() { return new class_2945(entries); }
    }
}
