// Stand-in for Minecraft's Properties, in the game's value order.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12525 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11034,
            class_2350.field_11035, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033);
    /**
     * Horizontal facings are listed north, south, west, east here; the game lists north, east,
     * south, west.
     */
    public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035,
            class_2350.field_11039, class_2350.field_11034);
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12488 = class_2746.method_11825("eye");
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.field_12679, class_2771.field_12681, class_2771.field_12682);
}
