// Stand-in for Minecraft's Waterloggable.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Only water fills; unlike Minecraft, filling also writes on client worlds.
 */
public interface class_3737 {
    default boolean method_10310(@Nullable class_1657 player, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return fluid == class_3612.field_15910;
    }
    default boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        if (!state.method_11654(class_2741.field_12508) && fluidState.method_15772() == class_3612.field_15910) {
            world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
            world.method_39281(pos, fluidState.method_15772(), fluidState.method_15772().method_15789(world));
            return true;
        }
        return false;
    }
}
