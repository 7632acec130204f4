// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its tests use.
package net.minecraft;

/**
 * Only four blocks are registered, each with few settings; Minecraft's Blocks registers every
 * vanilla block.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_27159 = register("amethyst_block", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_27197).method_29292().method_9629(1.5F, 1.5F)));
    public static final class_2248 field_10398 = register("end_portal_frame", new class_2333(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F)));

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }
    public static Boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) { return false; }
    public static boolean method_26122(class_2680 state, class_1922 world, class_2338 pos) { return false; }
}
