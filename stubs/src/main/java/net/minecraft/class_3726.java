// Stand-in for Minecraft's ShapeContext.
package net.minecraft;

public interface class_3726 {
    /** absent: the one shared context with no entity. */
    static class_3726 method_16194() { return class_3727.field_17593; }
    static class_3726 method_16195(class_1297 entity) { return new class_3727(entity); }
}
