/*
 * Client-side hook on the armor layer renderer. For a client player entity whose TOTALLY_ABSTRACT
 * tracked flag is true, the render call is cancelled before anything is drawn, so none of its
 * armor appears. Other entities render as usual.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Hides the armor of "totally abstract" players
@Environment(EnvType.CLIENT)
@Mixin(class_970.class)
public abstract class ArmorFeatureRendererMixin<T extends class_1309> {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void skipArmor(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float customAngle, float headYaw, float headPitch, CallbackInfo ci) {
        // The flag comes from the entity's data tracker, where DataTrackerInitMixin registers it
        // for every player.
        if ((entity instanceof class_742 player) && player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
            ci.cancel();
        }
    }
}
