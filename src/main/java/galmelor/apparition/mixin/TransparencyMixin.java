/*
 * Draws the first-person hands half-transparent for a local player with ABSTRACTION and an empty
 * main hand. The HEAD hook of renderHand enables blending and sets the shader color alpha to 0.5.
 * The RETURN hook disables blending and restores full opacity, limiting the change to the hand
 * pass.
 */
package galmelor.apparition.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import galmelor.apparition.effect.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class TransparencyMixin {

    @Inject(method = "renderHand", at = @At("HEAD"))
    private void applyHandTransparency(class_4184 camera, float tickDelta, org.joml.Matrix4f matrix4f, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;

        if (player != null && player.method_6059(ModEffects.ABSTRACTION) && player.method_6047().method_7960()) {
            // Enable blending for transparency
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // The shader color is global render state that persists after this call, so it must be
            // reset at RETURN or later draws would also be faded.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.5F); // Adjust alpha (0.5F for 50% transparency)
        }
    }

    @Inject(method = "renderHand", at = @At("RETURN"))
    private void resetTransparency(class_4184 camera, float tickDelta, org.joml.Matrix4f matrix4f, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;

        // Reset transparency after rendering the hands
        if (player != null && player.method_6059(ModEffects.ABSTRACTION) &&
                (player.method_6047().method_7960() ||
                        (player.method_6047().method_7960() && player.method_6079().method_7960()) ||
                        player.method_6079().method_7960())) {
            RenderSystem.disableBlend();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Reset to full opacity
        }
    }
}
