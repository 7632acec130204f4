/*
 * Registers one block-use handler that tests four cases in order and returns on the first match.
 * Sneaking with an Eye of Ender and a full off-hand stack makes a filled end portal frame
 * unstable. An empty-handed click resets an unstable frame and hands out an Unstable Eye. An
 * abstracted, sneaking player toggles VISIBLE on the abstracted block types. A sneaking player who
 * is not abstracted and holds an Unstable Eye in the off-hand toggles VISIBLE on the phantasmal
 * types. World changes run only when field_9236 is false, while sounds and visuals run either way.
 */
package galmelor.apparition.event;

import galmelor.apparition.block.AbstractedBlock;
import galmelor.apparition.block.AbstractedBlockInventory;
import galmelor.apparition.block.AbstractedSlabBlock;
import galmelor.apparition.block.CustomProperties;
import galmelor.apparition.block.PhantasmalBlock;
import galmelor.apparition.block.PhantasmalBlockInventory;
import galmelor.apparition.block.PhantasmalSlabBlock;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.networking.AbstractedBlocksParticlePayload;
import galmelor.apparition.networking.AbstractedBlocksParticlePayloadReverse;
import galmelor.apparition.util.VisualsUtil;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class ShiftEventHandler {
    public static void initialize() {
        // The hand argument is never read. Every case inspects the main and off-hand stacks
        // directly, so the same checks apply whichever hand fired the callback.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);

            // Case 1 needs an Eye of Ender in the main hand, while cases 3 and 4 need that hand
            // empty. So a sneaking click can match at most one of them.
            if (player.method_5715() && player.method_6047().method_7909() == class_1802.field_8301) { // Check if player is sneaking and holding an Eye of Ender
                class_1792 heldItemType = player.method_6079().method_7909();
                if (heldItemType instanceof class_1747) {         
                    class_1747 blockItem = (class_1747) heldItemType;
                    // All five conditions must hold. If the off-hand item is a different block
                    // item, or the stack holds 63 or fewer, the click is not consumed here and
                    // moves on to the later checks.
                    if (blockItem.method_7711() == class_2246.field_27159
                    && player.method_6079().method_7947() >= 64  // Requires at least 64 of the required block in the off-hand
                    && state.method_26204() instanceof class_2333 && state.method_11654(class_2333.field_10958)
                    && !state.method_11654(CustomProperties.UNSTABLE)) { // Checks if block is an end portal frame holding an eye and not already unstable
                        if (state.method_28498(CustomProperties.UNSTABLE)) {
                            // Only this branch rewrites the frame and takes items, so each stack
                            // is reduced once. The sound and converging particles below run
                            // whatever field_9236 is.
                            if (!world.field_9236) {
                                world.method_8501(pos, state.method_11657(CustomProperties.UNSTABLE, true)); // Update block state
                                // The 64 taken here matches the >= 64 test above, so the off-hand
                                // count cannot go negative; for example, 70 blocks leave 6.
                                player.method_6079().method_7934(64); // Remove 64 blocks from the off-hand
                                player.method_6047().method_7934(1); // Remove 1 Eye of Ender from hand
                            }
                            world.method_8396(null, pos, class_3417.field_19197, class_3419.field_15245, 1.0F, 1.0F);
                            spawnCenterParticles(world, pos); // Spawn particles converging on the block center
                        }
                        // Returning field_5812 ends the handler for this click, so cases 2 to 4
                        // are never checked once case 1 matched.
                        return class_1269.field_5812; // Cancel further processing
                    }
                }
            }

            // Case 2 does not require sneaking; any use with both hands empty on a frame whose
            // UNSTABLE is true triggers it.
            if (state.method_26204() instanceof class_2333 && state.method_11654(CustomProperties.UNSTABLE)
                && player.method_6079().method_7960() && player.method_6047().method_7960()) { // Check if block is an unstable end portal frame and both hands are empty
                if (!world.field_9236) {
                    class_2350 facing = state.method_11654(class_2333.field_10954);
                    // UNSTABLE and the eye flag are cleared together, so the frame goes back to an
                    // empty, stable frame. The facing is read and written back unchanged, which
                    // keeps the frame's orientation.
                    class_2680 newState = state.method_11657(CustomProperties.UNSTABLE, false).method_11657(class_2333.field_10958, false).method_11657(class_2333.field_10954, facing); // Update block state
                    world.method_8501(pos, newState);
                    // The main hand is known to be empty from the condition above, so placing the
                    // Unstable Eye there replaces nothing.
                    player.method_6122(class_1268.field_5808, new class_1799(ModItems.UNSTABLE_EYE)); // Give the player an Unstable Eye
                    world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15248, 1.0F, 1.0F);
                }
                // field_5812 is returned even when field_9236 is true and the block was left
                // alone, so that call also stops further handling of the click.
                return class_1269.field_5812;
            }

            // In case 3, the three branches below are identical apart from the block class and the
            // VISIBLE constant they read and flip.
            if (player.method_5715() && player.method_6059(ModEffects.ABSTRACTION)
                && player.method_6047().method_7960()) { // Check if player is sneaking, is abstracted, and has an empty main hand
                // Check block type and handle interaction
                if (state.method_26204() instanceof AbstractedBlock) {
                    // If a block of one of these classes has no VISIBLE in its state, it is left
                    // unchanged, but the click is still consumed by the return below.
                    if (state.method_28498(AbstractedBlock.VISIBLE)) {
                        boolean isVisible = state.method_11654(AbstractedBlock.VISIBLE);
                        // Revealing (isVisible false) uses the reverse visual and reverse payload,
                        // while hiding uses the forward pair. Both calls happen before the state
                        // is flipped and are not limited by field_9236.
                        if (!isVisible) {
                            VisualsUtil.addAbstractBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addAbstractBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            // The negated value is written, so clicks alternate: true becomes
                            // false, and the next click makes it true again.
                            world.method_8501(pos, state.method_11657(AbstractedBlock.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                } else if (state.method_26204() instanceof AbstractedSlabBlock) {
                    if (state.method_28498(AbstractedSlabBlock.VISIBLE)) {
                        boolean isVisible = state.method_11654(AbstractedSlabBlock.VISIBLE);
                        if (!isVisible) {
                            VisualsUtil.addAbstractBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addAbstractBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            world.method_8501(pos, state.method_11657(AbstractedSlabBlock.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                } else if (state.method_26204() instanceof AbstractedBlockInventory) {
                    if (state.method_28498(AbstractedBlockInventory.VISIBLE)) {
                        boolean isVisible = state.method_11654(AbstractedBlockInventory.VISIBLE);
                        if (!isVisible) {
                            VisualsUtil.addAbstractBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addAbstractBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            world.method_8501(pos, state.method_11657(AbstractedBlockInventory.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                }
            }

            // Case 4 mirrors case 3 for the phantasmal classes. Requiring the player not to be
            // abstracted keeps it apart from case 3, which also needs sneaking and an empty main
            // hand.
            if (player.method_5715() && (player.method_6079().method_7909() instanceof UnstableEyeItem)
                && player.method_6047().method_7960() && !player.method_6059(ModEffects.ABSTRACTION)) { // Sneaking with an Unstable Eye in the off-hand, main hand empty, and not abstracted
                
                // Check block type and handle interaction
                if (state.method_26204() instanceof PhantasmalBlock) {
                    if (state.method_28498(PhantasmalBlock.VISIBLE)) {
                        boolean isVisible = state.method_11654(PhantasmalBlock.VISIBLE);
                        // By name, this pairing is the opposite of case 3. Revealing calls the
                        // non-reverse phantasmal visual with the reverse payload, and hiding calls
                        // the reverse visual with the forward payload.
                        if (!isVisible) {
                            VisualsUtil.addPhantasmalBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addPhantasmalBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            world.method_8501(pos, state.method_11657(PhantasmalBlock.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                } else if (state.method_26204() instanceof PhantasmalSlabBlock) {
                    if (state.method_28498(PhantasmalSlabBlock.VISIBLE)) {
                        boolean isVisible = state.method_11654(PhantasmalSlabBlock.VISIBLE);
                        if (!isVisible) {
                            VisualsUtil.addPhantasmalBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addPhantasmalBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            world.method_8501(pos, state.method_11657(PhantasmalSlabBlock.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                } else if (state.method_26204() instanceof PhantasmalBlockInventory) {
                    if (state.method_28498(PhantasmalBlockInventory.VISIBLE)) {
                        boolean isVisible = state.method_11654(PhantasmalBlockInventory.VISIBLE);
                        if (!isVisible) {
                            VisualsUtil.addPhantasmalBlocksParticlesSounds(player);
                            AbstractedBlocksParticlePayloadReverse.send();
                        } else {
                            VisualsUtil.addPhantasmalBlocksParticlesSoundsReverse(player);
                            AbstractedBlocksParticlePayload.send();
                        }
                        if (!world.field_9236) {
                            world.method_8501(pos, state.method_11657(PhantasmalBlockInventory.VISIBLE, !isVisible));
                        }
                    }
                    return class_1269.field_5812;
                }
            }

            // field_5811 is returned when no case matched, including a sneaking, empty-handed
            // click on an unrelated block, so the use goes on to other handlers and normal
            // behavior.
            return class_1269.field_5811;
        });
    }

    /**
     * Spawns 50 particles on a ring around the block and gives each a velocity pointing at the
     * ring's center, so they converge.
     */
    private static void spawnCenterParticles(class_1937 world, class_2338 pos) {
        class_5819 random = world.field_9229;
        for (int i = 0; i < 50; i++) {
            double angle = random.method_43058() * 2 * Math.PI; // Angle in radians
            // The ring is centered on the block's horizontal middle at height y + 0.875. For
            // example, angle 0 and radius 0.9 put a particle at x + 1.4 with motionX -0.09, a
            // tenth of the 0.9 offset.
            double radius = 0.8 + (random.method_43058() * 0.2); // Radius between 0.8 and 1.0 for the circumference effect
            double x = pos.method_10263() + 0.5 + radius * Math.cos(angle);
            double y = pos.method_10264() + .875;
            double z = pos.method_10260() + 0.5 + radius * Math.sin(angle);

            double centerX = pos.method_10263() + 0.5;
            double centerY = pos.method_10264() + .875;
            double centerZ = pos.method_10260() + 0.5;

            double motionX = (centerX - x) * 0.1; // Speed towards the center
            // y and centerY are the same value, so motionY is always 0 and the particles move only
            // horizontally.
            double motionY = (centerY - y) * 0.1; // Speed towards the center
            double motionZ = (centerZ - z) * 0.1; // Speed towards the center

            world.method_8406(class_2398.field_11207, x, y, z, motionX, motionY, motionZ);
        }
    }
}
