/*
 * Adds the TOTALLY_ABSTRACT entry, default false, to every player's data tracker on both client
 * and server, so the get and set calls elsewhere find a registered key.
 */
package galmelor.apparition.mixin;

import galmelor.apparition.util.ModDataTracker;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class DataTrackerInitMixin extends class_1309 {
    protected DataTrackerInitMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "initDataTracker", at = @At("TAIL"))
    protected void initDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // Must run while the tracker is being built; it is added at the end, after the player's
        // own entries.
        builder.method_56912(ModDataTracker.TOTALLY_ABSTRACT, false);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(CallbackInfo info){
        // Sets the flag to false again once construction finishes, so a new player starts in the
        // normal state.
        this.field_6011.method_12778(ModDataTracker.TOTALLY_ABSTRACT, false);
    }
}
