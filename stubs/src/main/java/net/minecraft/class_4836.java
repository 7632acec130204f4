// Stand-in for Minecraft's PiglinEntity: remembers whom it is angry at.
package net.minecraft;

import java.util.UUID;

public class class_4836 extends class_1309 {
    public UUID angryAt;

    public class_4836(class_1937 world, double x, double y, double z) {
        super(class_1299.field_22281, world);
        method_5814(x, y, z);
    }
}
