/*
 * Checks the server's rules by joining players through TestKit and acting on them directly: adding
 * or removing effects and then ticking, dealing damage from sources named by damage-type id, and
 * counting knockback over many attacks. The effect tests depend on the order give, tick, change,
 * tick, because a change only counts once a tick has seen the effect. Damage is measured by
 * resetting health to 10 and reading how much was lost. The join test changes the mod version on
 * the loader's static INSTANCE and restores it in finally, so later tests see the real version
 * again.
 */
package galmelor.apparition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galmelor.apparition.effect.ModEffects;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The server's rules: the effect chain at the end of each tick, damage and knockback, and the join check. */
class ServerRulesTest {
    private static final class_6880<class_1291> ABSTRACTION = ModEffects.ABSTRACTION;
    private static final class_6880<class_1291> INSTABILITY = ModEffects.MOLECULAR_INSTABILITY;

    private static class_3222 player() {
        return TestKit.serverPlayer(TestKit.join());
    }
    /**
     * Removing the effect first makes the new duration stand as given even when it is shorter, as
     * when 300 is cut to 250.
     */
    private static void give(class_1309 entity, class_6880<class_1291> effect, int duration, int amplifier) {
        entity.method_6016(effect);
        entity.method_6092(new class_1293(effect, duration, amplifier));
    }
    /**
     * Builds a damage source from a damage-type id string, with an optional attacker.
     */
    private static class_1282 source(String type, class_1297 attacker) {
        return TestKit.world().method_48963().method_48796(class_5321.method_29179(class_7924.field_42534, class_2960.method_12829(type)), attacker);
    }
    /**
     * Resets health to 10, deals the amount from a source with no attacker, and returns 10 minus
     * the health left. For example, 4 under abstraction returns 6.
     */
    private static float lost(class_1309 target, String type, float amount) {
        target.method_6033(10.0F);
        target.method_5643(source(type, null), amount);
        return 10.0F - target.method_6032();
    }
    /**
     * True when any explosion recorded in the world has this player as its source.
     */
    private static boolean exploded(class_3222 player) {
        return TestKit.world().explosions.stream().anyMatch(explosion -> explosion.source() == player);
    }

    @Test
    void losingAbstractionEarlyOrByADropBringsMolecularInstability() {
        class_3222 milked = player(), commanded = player(), cut = player();
        for (class_3222 each : new class_3222[] {milked, commanded, cut}) {
            give(each, ABSTRACTION, 300, 0);
        }
        // Two ticks let the server see each player's abstraction before it is taken away.
        TestKit.ticks(2);
        milked.method_6012();
        commanded.method_6016(ABSTRACTION);
        // Cutting 300 down to 250 counts as losing abstraction early, even though a shorter
        // abstraction remains.
        give(cut, ABSTRACTION, 250, 0);
        TestKit.ticks(1);
        for (class_3222 each : new class_3222[] {milked, commanded, cut}) {
            assertEquals(400, each.method_6112(INSTABILITY).method_5584());
        }
        assertNull(milked.method_6112(ABSTRACTION));
        // The new 250-tick abstraction has run one tick, so the shorter effect stays alongside the
        // instability.
        assertEquals(249, cut.method_6112(ABSTRACTION).method_5584());
    }

    @Test
    void losingMolecularInstabilityEarlyExplodesAndAtomizesALivingPlayerOnly() {
        class_3222 living = player(), dead = player();
        living.method_5814(5.5, 70.0, -3.0);
        give(living, INSTABILITY, 100, 0);
        give(dead, INSTABILITY, 100, 0);
        TestKit.ticks(2);
        // The dead player is killed before its instability is removed, so only the living player
        // explodes.
        dead.method_5643(source("generic_kill", null), 1000.0F);
        living.method_6016(INSTABILITY);
        dead.method_6016(INSTABILITY);
        TestKit.ticks(1);
        // The explosion is at the player's position with power 3.0, and the player is the source.
        assertEquals(new class_1937.Explosion(living, 5.5, 70.0, -3.0, 3.0F, false, class_1937.class_7867.field_40890),
                TestKit.world().explosions.stream().filter(explosion -> explosion.source() == living).findFirst().orElseThrow());
        assertTrue(living.method_29504());
        assertEquals(class_2960.method_60655("apparition", "atomize"), living.getLastDamageSource().method_48792().id());
        // The atomize damage names the player itself as attacker.
        assertSame(living, living.getLastDamageSource().method_5529());
        assertFalse(exploded(dead));
    }

    @Test
    void firstSightingOnlyRecordsAndNaturalExpiryChainsToo() {
        class_3222 fresh = player(), abstracted = player(), unstable = player();
        give(fresh, ABSTRACTION, 300, 0);
        // Both adds come before any tick, so the drop from 300 to 250 is never seen and brings no
        // instability.
        give(fresh, ABSTRACTION, 250, 0);
        give(abstracted, ABSTRACTION, 3, 0);
        give(unstable, INSTABILITY, 3, 0);
        TestKit.ticks(5);
        assertNull(fresh.method_6112(INSTABILITY));
        assertNull(abstracted.method_6112(ABSTRACTION));
        // The 3-tick abstraction expires on tick 3 and chains to 400 ticks of instability, which
        // then runs ticks 4 and 5: 400 - 2 = 398.
        assertEquals(400 - 2, abstracted.method_6112(INSTABILITY).method_5584());
        assertNull(unstable.method_6112(INSTABILITY));
        // Instability that runs out naturally also explodes and kills.
        assertTrue(exploded(unstable) && unstable.method_29504());
    }

    @Test
    void abstractionMultipliesDamageByOneAndAHalf() {
        class_3222 player = player();
        class_1531 stand = new class_1531(TestKit.world(), 0, 64, 0);
        // Without the effect, 4 damage costs exactly 4. Abstraction then raises this to 6 on a
        // player and on a non-player alike.
        assertEquals(4.0F, lost(player, "player_attack", 4.0F), 1e-4);
        give(player, ABSTRACTION, 1000, 0);
        give(stand, ABSTRACTION, 1000, 0);
        assertEquals(6.0F, lost(player, "player_attack", 4.0F), 1e-4);
        assertEquals(6.0F, lost(stand, "generic", 4.0F), 1e-4);
    }

    @Test
    void resistanceTakesAFifthPerLevelUnlessBypassedAndDamageNeverGoesBelowZero() {
        class_3222 player = player();
        give(player, ABSTRACTION, 1000, 0);
        int[] amplifiers = {0, 1, 3, 4, 6};
        // With abstraction, 4 becomes 6, and each resistance level (amplifier + 1) removes a fifth
        // of that: amplifier 0 leaves 6 x 0.8 = 4.8, 1 leaves 3.6, 3 leaves 1.2, 4 leaves 0, and 6
        // would give 6 x -0.4 but is held at 0.
        float[] expected = {4.8F, 3.6F, 1.2F, 0.0F, 0.0F};
        for (int i = 0; i < amplifiers.length; i++) {
            give(player, class_1294.field_5907, 1000, amplifiers[i]);
            assertEquals(expected[i], lost(player, "generic", 4.0F), 1e-4, "amplifier " + amplifiers[i]);
        }
        // generic_kill bypasses resistance, so the full 6 is lost.
        assertEquals(6.0F, lost(player, "generic_kill", 4.0F), 1e-4);
        player.method_6016(class_1294.field_5907);
        // A negative amount takes nothing and heals nothing.
        assertEquals(0.0F, lost(player, "generic", -4.0F));
    }

    @Test
    void molecularInstabilityShrugsOffAboutOneKnockbackInFourForPlayersOnly() {
        class_3222 unstable = player(), steady = player();
        class_1531 stand = new class_1531(TestKit.world(), 0, 64, 0);
        give(unstable, INSTABILITY, 100000, 0);
        give(stand, INSTABILITY, 100000, 0);
        int taken = taken(unstable);
        // Out of 1000 hits, between 650 and 850 push the player, so roughly one in four is
        // ignored. The non-player and the steady player take all 1000.
        assertTrue(taken > 650 && taken < 850, "taken " + taken);
        assertEquals(1000, taken(steady));
        assertEquals(1000, taken(stand));
    }
    /**
     * Each round resets health to 20 and velocity to zero before the attack, so a positive x
     * velocity afterwards means that single hit pushed the entity.
     */
    private static int taken(class_1309 entity) {
        class_310 attacker = TestKit.join();
        entity.method_5814(3.0, 64.0, 0.5);
        int taken = 0;
        for (int i = 0; i < 1000; i++) {
            entity.method_6033(20.0F);
            entity.method_18799(class_243.field_1353);
            attacker.attackEntity(entity);
            taken += entity.method_18798().field_1352 > 0 ? 1 : 0;
        }
        return taken;
    }

    @Test
    void joinKeepsAPlayerOfTheSameVersionAndDisconnectsAnother() {
        class_3244 same = TestKit.join().connection;
        assertTrue(same.isConnected() && TestKit.GAME.server.method_3760().method_14571().contains(same.player));
        FabricLoaderImpl.Mod mod = (FabricLoaderImpl.Mod) FabricLoaderImpl.INSTANCE.getModContainer("apparition").orElseThrow();
        String version = mod.getVersion().getFriendlyString();
        // The change goes on the loader's mod container, which every later test reads, hence the
        // restore in finally.
        mod.setVersion("1.0.2");
        try {
            class_3244 other = TestKit.GAME.joinRemote("Mismatched");
            // The mismatched player is disconnected and not on the server's player list, and the
            // reason quotes the changed version.
            assertFalse(other.isConnected() || TestKit.GAME.server.method_3760().method_14571().contains(other.player));
            assertEquals("Incompatible Mod Set: Expected 'Apparition' Version: 1.0.2", other.getDisconnectReason().method_10851());
        } finally {
            mod.setVersion(version);
        }
    }
}
