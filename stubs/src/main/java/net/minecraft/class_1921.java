// Stand-in for Minecraft's RenderLayer.
package net.minecraft;

/**
 * Holds only a name and no rendering setup, unlike Minecraft's layers.
 */
public record class_1921(String name) {
    private static final class_1921 SOLID = new class_1921("solid");
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");

    public static class_1921 method_23577() { return SOLID; }
    public static class_1921 method_23583() { return TRANSLUCENT; }
}
