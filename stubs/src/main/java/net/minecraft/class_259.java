// Stand-in for Minecraft's VoxelShapes.
package net.minecraft;

public class class_259 {
    private static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
    private static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL_CUBE; }
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Min above max is kept as a box here; the game throws.
        return new class_265(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
