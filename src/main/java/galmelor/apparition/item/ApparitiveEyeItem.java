/*
 * Item that puts the ABSTRACTION effect on living things and turns one vanilla block into
 * ABSTRACT_CRYSTAL. A melee hit gives the target a short dose. A normal right-click starts a
 * hold-to-use action. Releasing it early gives a player a longer dose and a cooldown, while
 * holding to the end only plays visuals. Right-clicking with a stack of class_2246.field_27159 in
 * the off hand skips the hold and converts that stack on the server. Every path that applies an
 * effect also sends the particle payload and plays the eye sound.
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

/**
 * Twin of UnstableEyeItem: a hit or a finished use applies ABSTRACTION, and an
 * off-hand block stack can be converted instantly.
 */
public class ApparitiveEyeItem extends class_1792 {

    public ApparitiveEyeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Maximum hold is 6*20*10 = 1200 ticks, and only reaching it calls the finishing method
     * instead of the release method.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 6*20*10; }
    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_27079; }
    /**
     * The hit effect lasts 200 ticks at amplifier 0, with no particles and the icon shown; the
     * sound plays at both the target and the attacker.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
         target.method_6092(new class_1293(ModEffects.ABSTRACTION, 200, 0, false, false, true));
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
                // Only the server changes the inventory, and the client falls through to the same
                // return, so both sides give the same result and no hold starts.
                if (!world.field_9236) {
                    int blockCount = offHandStack.method_7947();
                    class_1792 abstractBlockItem = Util.fromBlock(ModBlocks.ABSTRACT_CRYSTAL);

                    // The whole off-hand stack is replaced and keeps its count: 32 input blocks
                    // give 32 crystal items.
                    user.method_6122(class_1268.field_5810, new class_1799(abstractBlockItem, blockCount));

                    user.method_7357().method_7906(this, 20*10*6);
                    world.method_8396(null, user.method_24515(), ModSounds.APPARITIVE_EYE_RESONATES, class_3419.field_15248, 1.0f, 2.0f);

                    // Each conversion costs 8 health through the atomize damage source built for
                    // this user.
                    class_1282 atomizeDamage = ServerTickEvent.atomizeDamage(user);
                    user.method_5643(atomizeDamage, 8f);
                }
                return class_1271.method_29237(user.method_5998(hand), world.method_8608());
            }
        }

        // Any other off-hand content, including nothing, counts a use and starts the hold, which
        // ends in one of the two methods below.
        user.method_7259(class_3468.field_15372.method_14956(this));
        return class_5328.method_29282(world, user, hand);
    }

    /**
     * Holding for the full 1200 ticks only plays visuals and returns the stack untouched, with no
     * cooldown and no effect on this path.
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

        // Non-player users get only the visuals; players get a 1200-tick cooldown and 20*65 = 1300
        // ticks of ABSTRACTION.
        if (user instanceof class_1657 player) {
            player.method_7357().method_7906(this, 20*10*6);
            player.method_6092(new class_1293(ModEffects.ABSTRACTION, 20*65, 0, false, false, true));
        }
    }
}
