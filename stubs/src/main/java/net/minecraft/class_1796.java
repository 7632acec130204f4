// Stand-in for Minecraft's ItemCooldownManager: per item, the tick a cooldown ends.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) { return remaining(item) > 0; }
    public int remaining(class_1792 item) { return Math.max(0, ends.getOrDefault(item, tick) - tick); }
    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
        method_7902(item, duration);
    }
    public void method_7903() {
        tick++;
        // Expired cooldowns are dropped silently; Minecraft also reports each removal through an
        // update hook.
        ends.values().removeIf(end -> end <= tick);
    }
    protected void method_7902(class_1792 item, int duration) { }
}
