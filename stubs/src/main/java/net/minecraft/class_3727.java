// Stand-in for Minecraft's EntityShapeContext.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Holds at most one entity; the shared one holds none.
 */
public class class_3727 implements class_3726 {
    protected static final class_3727 field_17593 = new class_3727(null);
    @Nullable
    private final class_1297 entity;

    public class_3727(@Nullable class_1297 entity) {
        this.entity = entity;
    }
    @Nullable
    public class_1297 method_32480() { return entity; }
}
