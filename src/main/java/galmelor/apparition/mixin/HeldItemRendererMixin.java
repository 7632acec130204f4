/*
 * Runs on the client only and hooks the start of renderItem in class_759. It cancels the call
 * whenever the holding entity is a class_742 whose TOTALLY_ABSTRACT data-tracker flag is set, so
 * that entity's held item is not drawn, while other entities and players with the flag off render
 * as usual.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @Inject(method = "renderItem", at = @At("HEAD"), cancellable = true)
    private void skipItemRendering(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (entity instanceof class_742 player) {
            Boolean isTotallyAbstract = player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
            // The flag is read fresh from the data tracker on every call, so item rendering comes
            // back as soon as the tracked value turns false.
            if (isTotallyAbstract) {
                ci.cancel();
            }
        }
    }
}
