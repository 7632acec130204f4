// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft;

/**
 * Keeps its stack in a plain field and its data tracker setup is empty, unlike Minecraft's
 * ItemEntity, which syncs the stack as tracked data.
 */
public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) { }
}
