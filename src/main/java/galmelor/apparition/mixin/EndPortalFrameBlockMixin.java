/*
 * Adds the UNSTABLE boolean property to every state of the targeted vanilla block, class_2333, and
 * makes newly placed blocks start with UNSTABLE set to false.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.block.CustomProperties;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2333;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2333.class)
public abstract class EndPortalFrameBlockMixin extends class_2248 {
    public EndPortalFrameBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "appendProperties", at = @At("RETURN"))
    private void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        // Without this the property is not part of the state, and the with call in the placement
        // hook below would throw.
        builder.method_11667(CustomProperties.UNSTABLE);
    }

    @Inject(method = "getPlacementState", at = @At("RETURN"), cancellable = true)
    private void addCustomState(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        // Takes the state vanilla chose and returns it with UNSTABLE set to false, keeping its
        // other properties.
        cir.setReturnValue(cir.getReturnValue().method_11657(CustomProperties.UNSTABLE, false));
    }
}
