// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_5617.class_5618 context;
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }
    protected float method_55831(class_1297 entity) { return shadowRadius; }
}
