// Stand-in for Minecraft's BlockRotation.
package net.minecraft;

public enum class_2470 {
    field_11467(0), field_11463(1), field_11464(2), field_11465(3);

    private static final class_2350[] HORIZONTAL = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
    private final int quarterTurns;

    class_2470(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }
    /** Turns a horizontal direction clockwise; up and down stay. */
    public class_2350 method_10503(class_2350 direction) {
        for (int i = 0; i < 4; i++) {
            if (HORIZONTAL[i] == direction) {
                return HORIZONTAL[(i + quarterTurns) % 4];
            }
        }
        return direction;
    }
}
