// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11207 = new class_2394(class_2960.method_60655("minecraft", "portal"));
}
