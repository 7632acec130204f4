/*
 * Replaces the client-side render type of AbstractedBlockInventory. A state with VISIBLE true
 * returns field_11458, and so does any state while the local player has ABSTRACTION. Every other
 * case returns field_11455.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.block.AbstractedBlockInventory;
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
@Mixin(AbstractedBlockInventory.class)
public class AbstractedBlockInventoryMixin {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void modifyRenderType(class_2680 state, CallbackInfoReturnable<class_2464> cir) {
        // The local client player is null outside a world, so the effect check is guarded and a
        // null player leaves VISIBLE as the only test.
        class_1657 player = class_310.method_1551().field_1724;
        if (state.method_11654(AbstractedBlockInventory.VISIBLE) || (player != null && player.method_6059(ModEffects.ABSTRACTION))) {
            // Setting the value at the head cancels the block's own method, so its body never
            // decides the type.
            cir.setReturnValue(class_2464.field_11458);
        } else {
            cir.setReturnValue(class_2464.field_11455);
        }
    }
}
