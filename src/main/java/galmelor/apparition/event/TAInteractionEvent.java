/*
 * Stops a player whose TOTALLY_ABSTRACT data-tracker entry is true from using blocks or items and
 * from attacking blocks or entities, through four registered callbacks. Each callback lets the
 * action through only if the player is sneaking and the hand used holds an UnstableEyeItem. A
 * player without the flag always passes. The same test is repeated in all four callbacks, so
 * changing the exemption means editing each one.
 */
package galmelor.apparition.event;

import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;

public class TAInteractionEvent {
    public static void initialize() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
                // The test reads the stack in the hand that fired the event. An Unstable Eye in
                // the off-hand does not exempt a click made with the main hand.
                if (!player.method_5715() || !(player.method_5998(hand).method_7909() instanceof UnstableEyeItem)) {
                    return class_1269.field_5814;  // Interaction disabled when TOTALLY_ABSTRACT is true
                }
            }
            return class_1269.field_5811;  // Otherwise the interaction passes
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
                if (!player.method_5715() || !(player.method_5998(hand).method_7909() instanceof UnstableEyeItem)) {
                    return class_1271.method_22431(player.method_5998(hand));  // Item use fail when TOTALLY_ABSTRACT is true
                }
            }
            // The pass result carries the held stack, so other handlers and normal item use still
            // run.
            return class_1271.method_22430(player.method_5998(hand));  // Otherwise the item use passes
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
                if (!player.method_5715() || !(player.method_5998(hand).method_7909() instanceof UnstableEyeItem)) {
                    return class_1269.field_5814;  // Block attack fail when TOTALLY_ABSTRACT is true
                }
            }
            return class_1269.field_5811;  // Otherwise the block attack passes
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT)) {
                if (!player.method_5715() || !(player.method_5998(hand).method_7909() instanceof UnstableEyeItem)) {
                    return class_1269.field_5814;  // Entity attack fail when TOTALLY_ABSTRACT is true
                }
            }
            return class_1269.field_5811;  // Otherwise the entity attack passes
        });
    }
}
