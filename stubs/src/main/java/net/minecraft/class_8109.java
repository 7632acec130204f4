// Stand-in for Minecraft's DamageSources.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_8109 {
    public class_1282 method_48796(class_5321<class_8110> key, @Nullable class_1297 attacker) {
        // Reads the damage type's file on each call, where the game looks the key up in its
        // registry.
        return new class_1282(class_8110.load(key.method_29177()), attacker);
    }
}
