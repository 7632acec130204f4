/*
 * Runs at the start of every local player tick and ends the TOTALLY_ABSTRACT state when the player
 * is hurt or no longer has ABSTRACTION. Ending it clears the tracked flag, sends the visibility
 * and state payloads, and puts the unstable eye on a 1200-tick cooldown. Nothing happens while the
 * flag is false.
 */
package galmelor.apparition.mixin;

import com.mojang.authlib.GameProfile;

import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.networking.TrackTAStatePayload;
import galmelor.apparition.networking.UnstableEyeVisibilityPayload;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {
    public ClientPlayerEntityMixin(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void checkState(CallbackInfo ci) {
        if (this.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
            // Being hurt ends the totally abstract state
            if (this.field_6235 > 0) {
                this.method_5841().method_12778(ModDataTracker.TOTALLY_ABSTRACT, false);
                UnstableEyeVisibilityPayload.send(this);
                TrackTAStatePayload.send(this);

                // The unstable eye cannot be used again for 20 * 10 * 6 = 1200 ticks.
                this.method_7357().method_7906(ModItems.UNSTABLE_EYE, 20 * 10 * 6);
            }

            // This check is separate from the hurt case, so in a tick where both hold, the clear,
            // both payloads and the cooldown all happen twice.
            if (!this.method_6059(ModEffects.ABSTRACTION)) {
                this.method_5841().method_12778(ModDataTracker.TOTALLY_ABSTRACT, false);
                UnstableEyeVisibilityPayload.send(this);
                TrackTAStatePayload.send(this);

                this.method_7357().method_7906(ModItems.UNSTABLE_EYE, 20 * 10 * 6);
            }
        }
    }
}
