/*
 * On a dedicated server, adds a step at the start of the apparitive eye's release handler. A
 * player who lets go gets a cooldown on the held item and 20*60*1 = 1200 ticks of ABSTRACTION.
 * This happens before the item's own release code runs.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ApparitiveEyeItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.SERVER)
@Mixin(ApparitiveEyeItem.class)
public class ApparitionalEyeMixin {
    @Inject(method = "onStoppedUsing", at = @At("HEAD"))
    private void applyEffects(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfo ci) {
        // Other living users are skipped entirely.
        if (user instanceof class_1657 player) {
            // Cooldown on this eye; 20 * 10 * 6 = 1200.
            player.method_7357().method_7906(stack.method_7909(), 20 * 10 * 6);
            // The item's own handler runs after this hook and adds a further 1300-tick ABSTRACTION
            // instance.
            player.method_6092(new class_1293(ModEffects.ABSTRACTION, 20 * 60 * 1, 0, false, false, true));
        }
    }
}
