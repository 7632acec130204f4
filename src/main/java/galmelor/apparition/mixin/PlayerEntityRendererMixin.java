/*
 * Hides the whole player model while a player's TOTALLY_ABSTRACT flag is set and restores it
 * afterwards. On the first abstract frame, part visibility is stored per player in
 * PlayerModelStateStorage, the body and the six overlay layers are hidden, and vanilla
 * setModelPose is cancelled. Once the flag clears, the stored values are written back, the entry
 * is cleared and the vanilla method continues. One renderer model serves every player it draws, so
 * the state is kept per player.
 */
package galmelor.apparition.mixin;

import java.util.Map;

import galmelor.apparition.util.ModDataTracker;
import galmelor.apparition.util.PlayerModelStateStorage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends class_922<class_742, class_591<class_742>> {
	public PlayerEntityRendererMixin(class_5617.class_5618 ctx, class_591<class_742> model, float shadowRadius) {
		super(ctx, model, shadowRadius);
	}

	@Inject(method = "setModelPose", at = @At("HEAD"), cancellable = true)
	private void setPose(class_742 player, CallbackInfo ci) {
		class_591<class_742> playerEntityModel = this.method_4038();

		if (player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
			// getState must return a map, never null; a map without "hat" counts as not yet saved,
			// so saving happens once per abstract period rather than every frame.
			if (!PlayerModelStateStorage.getState(player).containsKey("hat")) {
				PlayerModelStateStorage.saveState(player, playerEntityModel);
			}

			playerEntityModel.method_2805(false);
			playerEntityModel.field_3394.field_3665 = false; // Hat
			playerEntityModel.field_3483.field_3665 = false; // Jacket
			playerEntityModel.field_3482.field_3665 = false; // Left Pants
			playerEntityModel.field_3479.field_3665 = false; // Right Pants
			playerEntityModel.field_3484.field_3665 = false; // Left Sleeve
			playerEntityModel.field_3486.field_3665 = false; // Right Sleeve

			ci.cancel();
		} else {
			Map<String, Boolean> originalState = PlayerModelStateStorage.getState(player);
			if (!originalState.isEmpty()) {
				playerEntityModel.method_2805(true);
				// Missing keys fall back to visible; for example, a map holding only hat=false
				// restores the hat hidden and every other layer shown.
				playerEntityModel.field_3394.field_3665 = originalState.getOrDefault("hat", true);
				playerEntityModel.field_3483.field_3665 = originalState.getOrDefault("jacket", true);
				playerEntityModel.field_3482.field_3665 = originalState.getOrDefault("leftPants", true);
				playerEntityModel.field_3479.field_3665 = originalState.getOrDefault("rightPants", true);
				playerEntityModel.field_3484.field_3665 = originalState.getOrDefault("leftSleeve", true);
				playerEntityModel.field_3486.field_3665 = originalState.getOrDefault("rightSleeve", true);
				PlayerModelStateStorage.clearState(player);
			}
		}
	}

	@Override
	protected float method_55831(class_1297 entity) {
		// Forwards to the superclass method_55832 with the entity cast, which throws
		// ClassCastException for a non-class_1309 argument.
		return super.method_55832((class_1309) entity);
	}
}
