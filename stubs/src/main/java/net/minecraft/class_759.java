// Stand-in for Minecraft's HeldItemRenderer: records each held item it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_759 {
    public final List<class_1799> drawn = new ArrayList<>();
    public final List<class_1309> holders = new ArrayList<>();

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        drawn.add(stack);
        holders.add(entity);
    }
}
