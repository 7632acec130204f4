// Stand-in for Minecraft's LivingEntityRenderer: draws the model as it stands, then armor and held items.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class class_922<T extends class_1309, M> extends class_897<T> {
    protected M model;
    protected final class_970<T> armor = new class_970<>();
    public final List<ModelDraw> drawn = new ArrayList<>();

    public record ModelDraw(class_1309 entity, Map<String, Boolean> visibleParts) { }

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }
    public M method_4038() { return model; }
    protected float method_55832(class_1309 entity) { return super.method_55831(entity); }
    public class_970<T> armorRenderer() { return armor; }

    /**
     * Unlike the game, this takes only the entity; it records the visible parts, then the armor,
     * then each non-empty held stack.
     */
    public void render(T entity) {
        drawn.add(new ModelDraw(entity, ((class_591<?>) model).visibleParts()));
        armor.method_4199(new class_4587(), null, 0, entity, 0, 0, 1, 0, 0, 0);
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = entity.method_5998(hand);
            if (!stack.method_7960()) {
                context.method_43338().method_3233(entity, stack, class_811.field_4320, hand == class_1268.field_5810, new class_4587(), null, 0);
            }
        }
    }
}
