// Stand-in for Minecraft's LivingEntity: health and damage, status effects, hands, knockback and item use.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    public int field_6235;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private float health = 20.0F;
    @Nullable
    private class_1282 lastDamageSource;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
    @Nullable
    public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }
    public Collection<class_1293> method_6026() { return activeStatusEffects.values(); }
    /**
     * Every effect is accepted here, while Minecraft first asks canHaveStatusEffect, which refuses
     * some effects for some mobs.
     */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current == null) {
            class_1293 added = new class_1293(effect);
            activeStatusEffects.put(effect.method_5579(), added);
            method_6020(added);
            return true;
        }
        if (current.method_5590(effect)) {
            method_6009(current);
            return true;
        }
        return false;
    }
    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed != null) {
            method_6129(removed);
        }
        return removed != null;
    }
    /** clearStatusEffects, as drinking milk does. */
    public boolean method_6012() {
        boolean any = false;
        for (class_6880<class_1291> effect : new ArrayList<>(activeStatusEffects.keySet())) {
            any |= method_6016(effect);
        }
        return any;
    }
    /** Puts an effect as it is, as a client does when the server tells it. */
    public void setStatusEffect(class_6880<class_1291> type, @Nullable class_1293 effect) {
        if (effect == null) {
            activeStatusEffects.remove(type);
        } else {
            activeStatusEffects.put(type, new class_1293(effect));
        }
    }
    protected void method_6020(class_1293 effect) { }
    protected void method_6009(class_1293 effect) { }
    protected void method_6129(class_1293 effect) { }

    public class_1799 method_6047() { return hands[0]; }
    public class_1799 method_6079() { return hands[1]; }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    /**
     * Fixed at 20, where Minecraft reads the max health attribute.
     */
    public float method_6063() { return 20.0F; }
    public boolean method_29504() { return health <= 0.0F; }
    @Nullable
    public class_1282 getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike Minecraft, no armor, invulnerability ticks or death handling apply; a hit only
        // lowers health, records the source, sets the hurt time and knocks back.
        if (method_37908().field_9236 || method_29504()) {
            return false;
        }
        amount = method_6036(source, amount);
        lastDamageSource = source;
        method_6033(health - amount);
        field_6235 = 10;
        class_1297 attacker = source.method_5529();
        if (attacker != null) {
            // Knocked back away from the attacker; one standing on the same spot pushes a random small way.
            double dx = attacker.method_23317() - method_23317(), dz = attacker.method_23321() - method_23321();
            while (dx * dx + dz * dz < 1.0E-4) {
                dx = (Math.random() - Math.random()) * 0.01;
                dz = (Math.random() - Math.random()) * 0.01;
            }
            method_6005(0.4, dx, dz);
        }
        return true;
    }
    /** modifyAppliedDamage: Resistance takes a fifth per level, unless the damage bypasses it. */
    protected float method_6036(class_1282 source, float amount) {
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance != null && !source.method_48789(class_8103.field_42244)) {
            amount = Math.max(amount * (25 - (resistance.method_5578() + 1) * 5) / 25.0F, 0.0F);
        }
        return amount;
    }
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) {
            return;
        }
        double length = Math.sqrt(x * x + z * z);
        class_243 velocity = method_18798();
        // The upward push applies even off the ground and knockback resistance is not read, while
        // Minecraft keeps vertical velocity when airborne and scales strength by that attribute.
        method_18799(new class_243(velocity.field_1352 / 2.0 - x / length * strength, Math.min(0.4, velocity.field_1351 / 2.0 + strength),
                velocity.field_1350 / 2.0 - z / length * strength));
    }

    /** setCurrentHand: starts using the item in that hand. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && activeItemStack.method_7960()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }
    public boolean method_6115() { return !activeItemStack.method_7960(); }
    public class_1799 method_6030() { return activeItemStack; }
    public int method_6014() { return itemUseTimeLeft; }
    public void method_6075() {
        if (!activeItemStack.method_7960()) {
            activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        }
        method_6021();
    }
    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        Iterator<class_1293> effects = activeStatusEffects.values().iterator();
        while (effects.hasNext()) {
            class_1293 effect = effects.next();
            if (!effect.tick()) {
                effects.remove();
                method_6129(effect);
            }
        }
        if (field_6235 > 0) {
            field_6235--;
        }
        if (method_6115()) {
            // The same item still in the hand goes on being used, even as a new stack (the server syncs copies).
            if (!method_5998(activeHand).method_31574(activeItemStack.method_7909())) {
                method_6021();
            } else {
                activeItemStack = method_5998(activeHand);
                if (--itemUseTimeLeft == 0) {
                    class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, method_37908(), this);
                    method_6122(activeHand, result);
                    method_6021();
                }
            }
        }
        this.method_6007();
    }
    /**
     * Empty here, where Minecraft moves the entity and runs its AI in this step.
     */
    public void method_6007() { }
}
