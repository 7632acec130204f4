// Stand-in for Minecraft's ArmorFeatureRenderer: records whose armor it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_970<T extends class_1309> {
    public final List<class_1309> drawn = new ArrayList<>();

    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta,
            float animationProgress, float headYaw, float headPitch) {
        // Draws nothing, unlike the game; records the entity.
        drawn.add(entity);
    }
}
