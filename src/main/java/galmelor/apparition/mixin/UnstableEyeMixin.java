/*
 * Adds client-side behaviour when an UnstableEyeItem is released. Every release sends the
 * apparitional eye particle payload and plays the eye sound. If the user is the client player, has
 * ABSTRACTION, is sneaking and the item is not cooling down, TOTALLY_ABSTRACT is toggled, the
 * visibility and tracking payloads are sent, and particles and sound repeat before the cooldown
 * and effect steps.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.networking.ApparitionalEyeParticlePayload;
import galmelor.apparition.networking.TrackTAStatePayload;
import galmelor.apparition.networking.UnstableEyeVisibilityPayload;
import galmelor.apparition.util.ModDataTracker;
import galmelor.apparition.util.VisualsUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(UnstableEyeItem.class)
public abstract class UnstableEyeMixin {

    @Inject(method = "onStoppedUsing", at = @At("HEAD"))
    private void applyEffects(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfo ci) {

        ApparitionalEyeParticlePayload.send();
        VisualsUtil.addApparitiveEyeSound(user);

        if (user instanceof class_746 player) {
            if (player.method_6059(ModEffects.ABSTRACTION)) {
                if (player.method_5715() && !player.method_7357().method_7904(ModItems.UNSTABLE_EYE)) {
                    ModDataTracker.toggleTotallyAbstract(player);
                    UnstableEyeVisibilityPayload.send(player);
                    TrackTAStatePayload.send(player);
                    ApparitionalEyeParticlePayload.send();
                    VisualsUtil.addApparitiveEyeSound(player);
                    // The flag is read after the toggle, so the 1200-tick cooldown, one minute at
                    // 20 ticks per second, applies only when leaving the totally abstract state,
                    // never when entering it.
                    if (!player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) { player.method_7357().method_7906(ModItems.UNSTABLE_EYE, 1200); }
                    if (!player.method_6059(ModEffects.ABSTRACTION) || (player.method_6059(ModEffects.ABSTRACTION) && !player.method_5715())) {
                        // The instance lasts 1200 ticks at amplifier 0, with ambient and particles
                        // off and the icon shown.
                        player.method_6092(new class_1293(ModEffects.MOLECULAR_INSTABILITY, 1200, 0, false, false, true));}
                }
            }
        }
    }
}
