// Stand-in for Minecraft's EntityType.
package net.minecraft;

/**
 * Only a name, unlike Minecraft's EntityType.
 */
public record class_1299<T extends class_1297>(String name) {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player");
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item");
    public static final class_1299<class_1531> field_6131 = new class_1299<>("armor_stand");
    public static final class_1299<class_4836> field_22281 = new class_1299<>("piglin");
}
