// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    @Nullable
    protected class_1937 field_11863;
    private class_2680 cachedState;
    protected boolean field_11865;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }
    public class_2338 method_11016() { return field_11867; }
    @Nullable
    public class_1937 method_10997() { return field_11863; }
    public void method_31662(class_1937 world) { this.field_11863 = world; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { this.cachedState = state; }
    public void method_5431() { }
    /** writeNbt: what a block entity keeps when the world is saved; the base writes nothing of its own. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }
    /** readNbt: what a new block entity reads back when the world loads. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }
    public boolean method_11015() { return field_11865; }
    public void method_11012() { field_11865 = true; }
}
