/*
 * Client-only override of AbstractedBlock's render type. It returns field_11458 when the state's
 * VISIBLE is true or the local player has ABSTRACTION, and field_11455 otherwise.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.block.AbstractedBlock;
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
@Mixin(AbstractedBlock.class)
public class AbstractedBlockMixin {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void modifyRenderType(class_2680 state, CallbackInfoReturnable<class_2464> cir) {
        // The choice rests on this client's own player, so two clients can render the same block
        // state differently depending on who has the effect.
        class_1657 player = class_310.method_1551().field_1724;
        if (state.method_11654(AbstractedBlock.VISIBLE) || (player != null && player.method_6059(ModEffects.ABSTRACTION))) {
            cir.setReturnValue(class_2464.field_11458);
        } else {
            cir.setReturnValue(class_2464.field_11455);
        }
    }
}
