// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_19197 = register("block.end_portal_frame.fill");
    public static final class_3414 field_15197 = register("entity.ender_eye.death");

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
