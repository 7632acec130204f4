/*
 * Item that puts MOLECULAR_INSTABILITY on living things and turns one vanilla block into
 * PHANTASMAL_CRYSTAL, following the same paths as the apparitive eye. A melee hit gives the target
 * 100 ticks. A right-click starts a hold, and releasing it early gives a player 1200 ticks of the
 * effect and a 1200-tick cooldown. That release is skipped if the player already has ABSTRACTION
 * and is sneaking. With class_2246.field_27159 in the off hand, the stack is converted on the
 * server instead of starting the hold.
 */
package galmelor.apparition.item;

import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.event.ServerTickEvent;
import galmelor.apparition.networking.ApparitionalEyeParticlePayload;
import galmelor.apparition.sounds.ModSounds;
import galmelor.apparition.util.Util;
import galmelor.apparition.util.VisualsUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5328;

public class UnstableEyeItem extends class_1792 {
    public UnstableEyeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Maximum hold is 6*20*10 = 1200 ticks.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 6*20*10; }
    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_27079; }
    /**
     * This is a shorter dose than the other eye gives: 100 ticks at amplifier 0, with no particles
     * and the icon shown.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
         target.method_6092(new class_1293(ModEffects.MOLECULAR_INSTABILITY, 100, 0, false, false, true));
         ApparitionalEyeParticlePayload.send();
         VisualsUtil.addApparitiveEyeSound(target);
         VisualsUtil.addApparitiveEyeSound(attacker);
         return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 offHandStack = user.method_6079();

        if (!offHandStack.method_7960() && offHandStack.method_7909() instanceof class_1747 blockItem) {
            if (blockItem.method_7711() == class_2246.field_27159) {
                // Inventory change, cooldown, sound and damage all happen only on the server, and
                // both sides return the same result.
                if (!world.field_9236) {
                    int blockCount = offHandStack.method_7947();
                    class_1792 phantasmalBlockItem = Util.fromBlock(ModBlocks.PHANTASMAL_CRYSTAL);

                    // The off-hand stack is replaced with the same count of phantasmal crystal
                    // items, so 16 in gives 16 out.
                    user.method_6122(class_1268.field_5810, new class_1799(phantasmalBlockItem, blockCount));

                    user.method_7357().method_7906(this, 20*10*6);
                    world.method_8396(null, user.method_24515(), ModSounds.APPARITIVE_EYE_RESONATES, class_3419.field_15248, 1.0f, 2.0f);

                    class_1282 atomizeDamage = ServerTickEvent.atomizeDamage(user);
                    // Each conversion costs 8 health of atomize damage.
                    user.method_5643(atomizeDamage, 8f);
                }
                return class_1271.method_29237(user.method_5998(hand), world.method_8608());
            }
        }

        // Anything else in the off hand, including nothing, counts a use and starts the hold.
        user.method_7259(class_3468.field_15372.method_14956(this));
        return class_5328.method_29282(world, user, hand);
    }

    /**
     * Running the full 1200 ticks gives only visuals and keeps the stack, with no cooldown and no
     * effect.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        ApparitionalEyeParticlePayload.send();
        VisualsUtil.addApparitiveEyeSound(user);
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        ApparitionalEyeParticlePayload.send();
        VisualsUtil.addApparitiveEyeSound(user);

        if (user instanceof class_1657 player) {
            // This reduces to not having ABSTRACTION or not sneaking. The cooldown and 20*60 =
            // 1200 ticks of MOLECULAR_INSTABILITY are skipped only for a sneaking player with
            // ABSTRACTION, whose eye stays off cooldown.
            if (!player.method_6059(ModEffects.ABSTRACTION) || (player.method_6059(ModEffects.ABSTRACTION) && !player.method_5715())) {
                player.method_7357().method_7906(this, 20 * 10 * 6);
                player.method_6092(new class_1293(ModEffects.MOLECULAR_INSTABILITY, 20 * 60, 0, false, false, true));
            }
        }
    }
}
