// Stand-in for Minecraft's DamageSource: a damage type and the entity behind it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final class_8110 type;
    @Nullable
    private final class_1297 attacker;

    public class_1282(class_8110 type, @Nullable class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }
    public class_8110 method_48792() { return type; }
    @Nullable
    public class_1297 method_5529() { return attacker; }
    public boolean method_48789(class_6862<class_8110> tag) {
        return tag.members().contains(type.id());
    }
}
