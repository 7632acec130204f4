/*
 * Replaces the damage calculation in modifyAppliedDamage and adds a random knockback skip. The
 * head hook always sets a return value, so the vanilla body of modifyAppliedDamage never runs;
 * damage is scaled by the custom resistance rule, then by the ABSTRACTION multiplier, and then
 * clamped at zero. Separately, takeKnockback is cancelled a quarter of the time for players under
 * MOLECULAR_INSTABILITY.
 */
package galmelor.apparition.mixin;

import java.util.concurrent.ThreadLocalRandom;

import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3532;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Inject(method = "modifyAppliedDamage", at = @At("HEAD"), cancellable = true)
    private void amplifyDamage(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        class_1309 entity = (class_1309) (Object) this;

        // Check for the resistance effect
        if (entity.method_6059(class_1294.field_5907)) {
            // Only proceed if the damage doesn't bypass resistance
            if (!source.method_48789(class_8103.field_42244)) {
                // Get the resistance effect level (amplifier + 1)
                int resistanceLevel = entity.method_6112(class_1294.field_5907).method_5578() + 1; // class_1294.RESISTANCE
                // Each level removes 5 of 25 points, which is 20% per level: level 1 gives 20/25 =
                // 0.8, level 3 gives 10/25 = 0.4, and level 5 or higher clamps to 0/25, which
                // removes all damage.
                int reductionPercentage = resistanceLevel * 5;

                // Calculate the new damage multiplier
                int adjustedPercentage = class_3532.method_15340(25 - reductionPercentage, 0, 25);

                // Apply the damage modification
                amount *= adjustedPercentage / 25.0F;
            }
        }

        if (entity.method_6059(ModEffects.ABSTRACTION)) {
            float amplifier = 0;
            // With amplifier fixed at 0 this is always 1.5, applied after any resistance
            // reduction; for example, 4 damage cut to 3.2 by level 1 resistance becomes 4.8.
            float multiplier = 1.0F + 0.5F * (amplifier + 1.0F);
            amount *= multiplier;

        }

        // Cancel damage if it's <= 0 or apply the modified value
        if (amount <= 0) {
            cir.setReturnValue(0.0F);
        } else {
            cir.setReturnValue(amount);
        }
    }

    @Inject(method = "takeKnockback", at = @At("HEAD"), cancellable = true)
    public void modifyKnockback(double strength, double x, double z, CallbackInfo ci) {
        if ((Object) this instanceof class_1657 player) {
            if (player.method_6059(ModEffects.MOLECULAR_INSTABILITY)) {
                // 25% chance to cancel knockback
                if (ThreadLocalRandom.current().nextDouble() < 0.25) {
                    ci.cancel();
                }
            }
        }
    }
}
