// Stand-in for Minecraft's BlockState: a block with one value per property; the game's calls on a state go to its block.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    Map<Map<class_2769<?>, Comparable<?>>, class_2680> table;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }
    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) value;
    }
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        class_2680 state = table.get(changed);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        return state;
    }
    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }
    public class_2680 method_26185(class_2415 mirror) { return block.method_9569(this, mirror); }

    // What the game asks of a state; each goes to the block.
    public class_265 getCollisionShape(class_1922 world, class_2338 pos, class_3726 context) { return block.method_9549(this, world, pos, context); }
    public class_265 getOutlineShape(class_1922 world, class_2338 pos, class_3726 context) { return block.method_9530(this, world, pos, context); }
    public class_2464 getRenderType() { return block.method_9604(this); }
    public float getAmbientOcclusionLightLevel(class_1922 world, class_2338 pos) { return block.method_9575(this, world, pos); }
    public boolean isTransparent(class_1922 world, class_2338 pos) { return block.method_9579(this, world, pos); }
    public boolean canReplace(class_1750 context) { return block.method_9616(this, context); }
    public class_3610 getFluidState() { return block.method_9545(this); }
    public int getComparatorOutput(class_1937 world, class_2338 pos) { return block.method_9572(this, world, pos); }
    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return block.method_55766(this, world, pos, player, hit); }
    public void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { block.method_9536(this, world, pos, newState, moved); }
    public void scheduledTick(class_3218 world, class_2338 pos, class_5819 random) { block.method_9588(this, world, pos, random); }
    public class_2680 getStateForNeighborUpdate(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return block.method_9559(this, direction, neighborState, world, pos, neighborPos);
    }
    /**
     * Prints the map's form, braces with ", " between entries and "{}" when there are no
     * properties; Minecraft writes the entries in square brackets joined by commas, and nothing
     * after the block when there are none.
     */
    @Override
    public String toString() { return block + values.toString(); }
}
