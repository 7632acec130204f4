// Stand-in for Minecraft's Stats.
package net.minecraft;

/**
 * Unregistered stat types and a bare id.
 */
public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_3448<class_1792> field_15372 = new class_3448<>();
    public static final class_2960 field_17271 = class_2960.method_60655("minecraft", "open_barrel");
}
