// Stand-in for Minecraft's PiglinBrain: piglins near a guarded block turn on the player who opens it.
package net.minecraft;

public class class_4838 {
    public static void method_24733(class_1657 player, boolean blockOpen) {
        for (class_1297 entity : player.method_37908().getEntities()) {
            if (entity instanceof class_4836 piglin && blockOpen
                    && Math.abs(piglin.method_23317() - player.method_23317()) <= 16 && Math.abs(piglin.method_23318() - player.method_23318()) <= 16
                    && Math.abs(piglin.method_23321() - player.method_23321()) <= 16) {
                piglin.angryAt = player.method_5667();
            }
        }
    }
}
