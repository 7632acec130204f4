// Stand-in for Minecraft's WorldTickScheduler: scheduled ticks kept per chunk.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps ticks per chunk; due ticks leave in map order, not time order.
 */
public class class_6757<T> {
    private final Map<class_1923, List<Tick<T>>> chunks = new HashMap<>();

    public record Tick<T>(class_2338 pos, T type, long triggerTime) { }

    public void schedule(class_2338 pos, T type, long triggerTime) {
        // Repeated position and type pairs are all kept, unlike Minecraft.
        chunks.computeIfAbsent(new class_1923(pos), chunk -> new ArrayList<>()).add(new Tick<>(pos, type, triggerTime));
    }
    public boolean method_8674(class_2338 pos, T type) {
        return chunks.getOrDefault(new class_1923(pos), List.of()).stream().anyMatch(t -> t.pos().equals(pos) && t.type() == type);
    }
    /** removeChunkTickScheduler: drops every tick scheduled in the chunk. */
    public void method_39378(class_1923 chunk) { chunks.remove(chunk); }
    public List<Tick<T>> takeDue(long time) {
        List<Tick<T>> due = new ArrayList<>();
        for (List<Tick<T>> ticks : chunks.values()) {
            for (Iterator<Tick<T>> it = ticks.iterator(); it.hasNext();) {
                Tick<T> tick = it.next();
                if (tick.triggerTime() <= time) {
                    due.add(tick);
                    it.remove();
                }
            }
        }
        return due;
    }
}
