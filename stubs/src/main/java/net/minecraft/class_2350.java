// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    class_2350(int x, int y, int z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }
    public class_2350 method_10153() {
        for (class_2350 d : values()) {
            if (d.offsetX == -offsetX && d.offsetY == -offsetY && d.offsetZ == -offsetZ) {
                return d;
            }
        }
        throw new IllegalStateException();
    }
    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.field_11048 : offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }
    /** The direction whose axis dominates the look vector of the given yaw and pitch (degrees). */
    public static class_2350 lookDirection(float yaw, float pitch) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        if (Math.abs(y) >= Math.abs(x) && Math.abs(y) >= Math.abs(z)) {
            return y > 0 ? field_11036 : field_11033;
        }
        if (Math.abs(x) >= Math.abs(z)) {
            return x > 0 ? field_11034 : field_11039;
        }
        return z > 0 ? field_11035 : field_11043;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() { return this != field_11052; }
    }
}
