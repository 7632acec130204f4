/*
 * Adds two client-side hooks to class_1657. On each tick of the local class_746 player, it
 * compares the current ABSTRACTION state with the value kept from the previous tick and reloads
 * the world renderer when the effect starts or ends, so blocks whose render type depends on it get
 * rebuilt. Separately, at the start of each movement tick it clears sprinting for any player whose
 * TOTALLY_ABSTRACT flag is set.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerEntityClientMixin extends class_1309 {

    /**
     * Per-instance memory of last tick's effect state; starting at false means a player who
     * already has the effect on the first tick triggers one reload.
     */
    private boolean hadAbstractedEffect = false;

    protected PlayerEntityClientMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void trackCustomEffect(CallbackInfo ci) {
        if ((Object) this instanceof class_746 clientPlayer) {
            boolean hasEffect = clientPlayer.method_6059(ModEffects.ABSTRACTION);

            // Detect effect start
            if (hasEffect && !hadAbstractedEffect) {
                hadAbstractedEffect = true;
                reloadClientChunks();
            }
            // Detect effect end
            else if (!hasEffect && hadAbstractedEffect) {
                hadAbstractedEffect = false;
                reloadClientChunks();
            }
        }
    }

    private void reloadClientChunks() {
        class_310 client = class_310.method_1551();
        // The reload is skipped when no world renderer is present.
        if (client.field_1769 != null) {
            client.field_1769.method_3279(); // Reload render chunks
        }
    }

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void disableSprinting(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        boolean isTotallyAbstract = player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);

        // Checked every movement tick, so sprinting is switched off again even if it gets set
        // between ticks.
        if (isTotallyAbstract && player.method_5624()) {
            player.method_5728(false); // Prevent sprinting
        }
    }
}
