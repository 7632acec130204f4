/*
 * On the client, overrides getRenderType of PhantasmalBlockInventory from the local player's
 * state. While that player has ABSTRACTION, states with VISIBLE true return the invisible type and
 * the rest return the model type. Without the effect, or with no player loaded, every state
 * returns the model type. A return value is always set, so the block's own getRenderType body
 * never runs.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.block.PhantasmalBlockInventory;
import galmelor.apparition.effect.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(PhantasmalBlockInventory.class)
public class PhantasmalBlockInventoryMixin {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void modifyRenderType(class_2680 state, CallbackInfoReturnable<class_2464> cir) {
        // Get the current player
        class_1657 player = class_310.method_1551().field_1724;

        // Get the VISIBLE property from the block state
        boolean isVisible = state.method_11654(PhantasmalBlockInventory.VISIBLE);

        if (player != null && player.method_6059(ModEffects.ABSTRACTION)) {
            if (isVisible) {
                cir.setReturnValue(class_2464.field_11455); // INVISIBLE for VISIBLE = true
            } else {
                cir.setReturnValue(class_2464.field_11458); // MODEL for VISIBLE = false
            }
        } else {
            cir.setReturnValue(class_2464.field_11458); // Default to MODEL for other cases
        }
    }
}
