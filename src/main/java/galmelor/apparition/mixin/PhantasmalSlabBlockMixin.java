/*
 * On the client, overrides getRenderType of PhantasmalSlabBlock with the same rule as the other
 * phantasmal blocks. VISIBLE slabs turn invisible while the local player has ABSTRACTION, and
 * every other case returns the model type. The return value is always set, so the slab's own
 * implementation never runs.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.block.PhantasmalSlabBlock;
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
@Mixin(PhantasmalSlabBlock.class)
public class PhantasmalSlabBlockMixin {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void modifyRenderType(class_2680 state, CallbackInfoReturnable<class_2464> cir) {
        // Get the current player
        class_1657 player = class_310.method_1551().field_1724;

        // Get the VISIBLE property from the block state
        boolean isVisible = state.method_11654(PhantasmalSlabBlock.VISIBLE);

        // Render types are read when chunk meshes are built, so a change here shows once
        // PlayerEntityClientMixin reloads the world renderer on the effect's start or end.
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
