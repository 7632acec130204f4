// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final int field_7763;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }
    /** canUse: whether the player may keep this screen open. */
    public abstract boolean method_7597(class_1657 player);
    /** onClosed. */
    public void method_7595(class_1657 player) { }

    /** calculateComparatorOutput: 0 for no inventory, else 1 to 15 by how full its slots are. */
    public static int method_7608(@Nullable class_2586 entity) {
        if (!(entity instanceof class_1263 inventory)) {
            return 0;
        }
        float fullness = 0.0F;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                fullness += (float) stack.method_7947() / Math.min(inventory.method_5444(), stack.method_7914());
            }
        }
        fullness /= inventory.method_5439();
        return (int) Math.floor(fullness * 14.0F) + (fullness > 0.0F ? 1 : 0);
    }
}
