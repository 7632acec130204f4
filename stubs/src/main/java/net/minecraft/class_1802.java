// Stand-in for Minecraft's Items: the vanilla items the mod and its tests use.
package net.minecraft;

public class class_1802 {
    /**
     * Air is a plain block item here, where Minecraft gives it its own item class.
     */
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_block", new class_1747(class_2246.field_27159, new class_1792.class_1793()));
    public static final class_1792 field_8838 = register("end_portal_frame", new class_1747(class_2246.field_10398, new class_1792.class_1793()));
    public static final class_1792 field_8301 = register("ender_eye", new class_1777(new class_1792.class_1793()));
    public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
