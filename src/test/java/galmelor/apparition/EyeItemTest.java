/*
 * Drives the apparitive and unstable eyes through joined clients and reads the results on both the
 * server player and the client player. join records each client so that leave() can disconnect it
 * after the test. holding puts an eye in the main hand and a chosen stack in the off hand, and
 * convert, releaseAndFinish, hit and releaseUnstableEye each run one use path and then assert on,
 * or return, what it left. Sound counts are compared before and after an action, so sounds already
 * recorded in the world do not matter.
 */
package galmelor.apparition;

import static galmelor.apparition.TestKit.serverPlayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.sounds.ModSounds;
import galmelor.apparition.util.ModDataTracker;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_6880;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The two eyes used, held, released, finished and swung through the host's item-use path. */
class EyeItemTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    /**
     * Used as an empty off hand.
     */
    private static final class_1799 NONE = class_1799.field_8037;
    /**
     * Filled by join() and emptied of connections in leave(), so players from one test do not stay
     * connected.
     */
    private final List<class_310> joined = new ArrayList<>();

    @AfterEach
    void leave() {
        joined.forEach(client -> client.connection.method_52396(class_2561.method_43470("test over")));
    }
    private class_310 join() {
        class_310 client = TestKit.join();
        joined.add(client);
        return client;
    }
    private class_310 holding(class_1792 eye, class_1799 offHand) {
        class_310 client = join();
        serverPlayer(client).method_6122(MAIN, new class_1799(eye));
        serverPlayer(client).method_6122(class_1268.field_5810, offHand);
        return client;
    }
    /**
     * Counts every resonate sound recorded in that world so far, so callers compare before and
     * after instead of using absolute counts.
     */
    private static long eyeSounds(class_1937 world) {
        return world.sounds.stream().filter(sound -> sound.sound() == ModSounds.APPARITIVE_EYE_RESONATES).count();
    }
    /**
     * Returns 0 for an absent effect instead of failing on null, so an effect that was never given
     * and one that has expired read the same.
     */
    private static int duration(class_1309 entity, class_6880<class_1291> effect) {
        class_1293 instance = entity.method_6112(effect);
        return instance == null ? 0 : instance.method_5584();
    }
    private static boolean totallyAbstract(class_1297 player) {
        return player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
    }
    /**
     * True only when both the server player and the client player report an ongoing use, so a use
     * seen on one side only counts as not using.
     */
    private static boolean using(class_310 client) {
        return serverPlayer(client).method_6115() && client.field_1724.method_6115();
    }

    /**
     * With 17 amethyst in the off hand, the use is instant: it succeeds, swaps all 17 for the
     * crystal, sets a 1200-tick cooldown, plays one sound, takes the player from 20 to 12 health
     * with atomize damage, leaves no use running and records no use stat.
     */
    private void convert(class_1792 eye, class_1792 crystal) {
        class_310 client = holding(eye, new class_1799(class_1802.field_27063, 17));
        class_3222 player = serverPlayer(client);
        long sounds = eyeSounds(TestKit.world());
        assertEquals(class_1269.field_5812, client.interactItem(MAIN));
        // A stack's string is its count then its item, so this checks both that the count stays 17
        // and that the item is swapped.
        assertEquals("17 " + crystal, player.method_6079().toString());
        assertEquals(1200, player.method_7357().remaining(eye));
        assertEquals(sounds + 1, eyeSounds(TestKit.world()));
        assertEquals(12.0F, player.method_6032());
        assertEquals("apparition:atomize", player.getLastDamageSource().method_48792().id().toString());
        assertFalse(using(client));
        // Holding the eye records 1 use in apparitiveEyeIsHeldLikeASpyglass, but the conversion
        // records none.
        assertEquals(0, player.getStat(class_3468.field_15372.method_14956(eye)));
    }
    /**
     * The observer only listens. The releaser lets go after 5 ticks and gets a 1200-tick cooldown
     * plus the effect for the given ticks. The finisher holds until the use ends by itself at 5 +
     * 1195 = 1200 ticks, keeps the same stack, plays the sound again, and is left with no cooldown
     * and no effects.
     */
    private void releaseAndFinish(class_1792 eye, class_6880<class_1291> effect, int ticks) {
        class_310 observer = join();
        class_310 releaser = holding(eye, NONE);
        class_310 finisher = holding(eye, NONE);
        // Kept so that the check after finishing is by identity, not just equality.
        class_1799 held = serverPlayer(finisher).method_6047();
        releaser.interactItem(MAIN);
        finisher.interactItem(MAIN);
        TestKit.ticks(5);
        releaser.stopUsingItem();
        // The observer's count so far, the baseline for proving that the finisher's sound also
        // reaches it.
        long heard = eyeSounds(observer.field_1687);
        assertTrue(heard > 0 && eyeSounds(releaser.field_1687) > 0);
        assertEquals(1200, serverPlayer(releaser).method_7357().remaining(eye));
        assertEquals(ticks, duration(serverPlayer(releaser), effect));
        assertTrue(using(finisher));
        // Together with the 5 ticks above this makes 1200, the full hold shown by 1197 remaining
        // after 3 ticks in apparitiveEyeIsHeldLikeASpyglass.
        TestKit.ticks(1195);
        assertFalse(using(finisher));
        assertSame(held, serverPlayer(finisher).method_6047());
        assertTrue(eyeSounds(observer.field_1687) > heard && eyeSounds(finisher.field_1687) > 0);
        // Unlike a release, letting the use run out leaves no cooldown.
        assertFalse(serverPlayer(finisher).method_7357().method_7904(eye));
        assertTrue(serverPlayer(finisher).method_6026().isEmpty());
    }
    /**
     * Spawns a target at a fresh x, height 64 and z 0, has a new eye holder attack it, then
     * removes it from the world and returns it so its effects can still be read.
     */
    private class_1531 hit(class_1792 eye) {
        class_1531 target = new class_1531(TestKit.world(), TestKit.freshPos().method_10263(), 64, 0);
        TestKit.world().method_8649(target);
        holding(eye, NONE).attackEntity(target);
        TestKit.world().removeEntity(target);
        return target;
    }
    /**
     * With abstraction, 2400 ticks of it are given first. Sneaking is set only on the client
     * player, and use and stop follow each other with no tick in between.
     */
    private class_310 releaseUnstableEye(boolean abstraction, boolean sneaking) {
        class_310 client = holding(ModItems.UNSTABLE_EYE, NONE);
        if (abstraction) {
            serverPlayer(client).method_6092(new class_1293(ModEffects.ABSTRACTION, 2400, 0));
        }
        client.field_1724.method_5660(sneaking);
        client.interactItem(MAIN);
        client.stopUsingItem();
        return client;
    }

    @Test
    void apparitiveEyeTurnsAmethystIntoAbstractCrystal() {
        convert(ModItems.APPARITIVE_EYE, ModBlocks.ABSTRACT_CRYSTAL.method_8389());
    }

    @Test
    void apparitiveEyeIsHeldLikeASpyglass() {
        class_310 client = holding(ModItems.APPARITIVE_EYE, NONE);
        client.interactItem(MAIN);
        TestKit.ticks(3);
        assertTrue(using(client));
        for (class_1309 user : new class_1309[] {serverPlayer(client), client.field_1724}) {
            // After 3 ticks, 1197 remain on both sides, so a full use lasts 1200 ticks.
            assertEquals(1197, user.method_6014());
            assertEquals(class_1839.field_27079, ModItems.APPARITIVE_EYE.method_7853(user.method_6030()));
        }
        // Starting to hold the eye records exactly one use on the server.
        assertEquals(1, serverPlayer(client).getStat(class_3468.field_15372.method_14956(ModItems.APPARITIVE_EYE)));
    }

    @Test
    void offHandOtherThanAmethystFallsThroughToTheSpyglassUse() {
        // Every pairing of both eyes with two non-amethyst stacks: the use falls through to
        // holding, the off hand is the very same stack, and there is no cooldown and no damage,
        // with health still at 20.
        for (class_1792 eye : List.of(ModItems.APPARITIVE_EYE, ModItems.UNSTABLE_EYE)) {
            for (class_1799 offHand : List.of(new class_1799(class_1802.field_20391, 5), new class_1799(class_1802.field_8301, 3))) {
                class_310 client = holding(eye, offHand);
                client.interactItem(MAIN);
                assertTrue(using(client));
                assertSame(offHand, serverPlayer(client).method_6079());
                assertFalse(serverPlayer(client).method_7357().method_7904(eye));
                assertEquals(20.0F, serverPlayer(client).method_6032());
            }
        }
    }

    @Test
    void releasingOrFinishingTheApparitiveEye() {
        releaseAndFinish(ModItems.APPARITIVE_EYE, ModEffects.ABSTRACTION, 1300);
    }

    @Test
    void hittingWithTheApparitiveEyeAbstractsTheTarget() {
        // A hit gives 200 ticks of abstraction, with the two flags below asserted false and true.
        class_1293 effect = hit(ModItems.APPARITIVE_EYE).method_6112(ModEffects.ABSTRACTION);
        assertEquals(200, effect.method_5584());
        assertFalse(effect.method_5581());
        assertTrue(effect.method_5592());
    }

    @Test
    void unstableEyeDoesTheSameWithPhantasmalCrystalAndInstability() {
        convert(ModItems.UNSTABLE_EYE, ModBlocks.PHANTASMAL_CRYSTAL.method_8389());
        // The unstable eye's hit gives 100 ticks of instability, and its release gives 1200 ticks
        // instead of the apparitive eye's 1300 ticks of abstraction.
        assertEquals(100, duration(hit(ModItems.UNSTABLE_EYE), ModEffects.MOLECULAR_INSTABILITY));
        releaseAndFinish(ModItems.UNSTABLE_EYE, ModEffects.MOLECULAR_INSTABILITY, 1200);
    }

    @Test
    void releasingTheUnstableEyeSneakingWithAbstractionTogglesTotallyAbstract() {
        class_310 observer = join();
        class_310 client = releaseUnstableEye(true, true);
        class_3222 player = serverPlayer(client);
        // The observer's copy of the player, looked up by the server player's entity id.
        class_1297 seen = observer.field_1687.method_8469(player.method_5628());
        assertTrue(totallyAbstract(client.field_1724) && totallyAbstract(player) && totallyAbstract(seen));
        // The toggle leaves no cooldown on either side and adds no instability, unlike a normal
        // release.
        assertFalse(client.field_1724.method_7357().method_7904(ModItems.UNSTABLE_EYE) || player.method_7357().method_7904(ModItems.UNSTABLE_EYE));
        assertFalse(player.method_6059(ModEffects.MOLECULAR_INSTABILITY));
        // A second use and release, with abstraction still running from the 2400 ticks, clears the
        // flag on all three views and this time leaves the 1200-tick cooldown.
        client.interactItem(MAIN);
        client.stopUsingItem();
        assertFalse(totallyAbstract(client.field_1724) || totallyAbstract(player) || totallyAbstract(seen));
        assertEquals(1200, client.field_1724.method_7357().remaining(ModItems.UNSTABLE_EYE));
    }

    @Test
    void withoutAbstractionOrSneakingTheUnstableEyeCoolsDownAndNothingFlips() {
        // Abstraction without sneaking, and sneaking without abstraction: each gets the normal
        // release, with 1200 ticks of cooldown, 1200 ticks of instability and the flag left unset.
        for (class_310 client : List.of(releaseUnstableEye(true, false), releaseUnstableEye(false, true))) {
            assertFalse(totallyAbstract(client.field_1724) || totallyAbstract(serverPlayer(client)));
            assertEquals(1200, serverPlayer(client).method_7357().remaining(ModItems.UNSTABLE_EYE));
            assertEquals(1200, duration(serverPlayer(client), ModEffects.MOLECULAR_INSTABILITY));
        }
    }
}
