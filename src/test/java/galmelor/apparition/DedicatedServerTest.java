/*
 * Checks a start with no client: a remote player joins and the game ticks, then the tests read the
 * player's tracked flag, a block state property, the phantasmal stone's render type and which eye
 * item classes carry a handler. The second test drives the apparitive eye through the remote
 * connection's use and stop-using calls, then reads the cooldowns and the effect left on the
 * player. Both tests act on whatever game StandInGame.get() returns.
 */
package galmelor.apparition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import galmelor.apparition.block.CustomProperties;
import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.block.PhantasmalBlock;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ApparitiveEyeItem;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2464;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;

/** Runs in its own JVM on the server side: the dedicated server start and its mixins. */
class DedicatedServerTest {
    private final StandInGame game = StandInGame.get();

    @Test
    void dedicatedServerAppliesCommonAndServerMixinsOnly() {
        // A null client is the precondition here: every assertion below is about what applies when
        // no client side exists.
        assertNull(game.client);
        class_3244 joined = game.joinRemote("Remote");
        game.tick();
        assertTrue(joined.isConnected());
        // A newly joined player starts with the totally abstract flag false.
        assertFalse(joined.player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT));
        // The common side still adds the UNSTABLE property to this block's default state.
        assertTrue(class_2246.field_10398.method_9564().method_28498(CustomProperties.UNSTABLE));
        // Without the client's mixin the block's own render type answers: shown renders, hidden does not.
        assertEquals(List.of(class_2464.field_11458, class_2464.field_11455), Stream.of(true, false)
                .map(shown -> ModBlocks.PHANTASMAL_STONE.method_9564().method_11657(PhantasmalBlock.VISIBLE, shown).getRenderType()).toList());
        // The apparitive eye has a handler on this side while the unstable eye has none, which is
        // what "server mixins only" in the test name checks.
        assertTrue(StartupTest.hasHandler(ApparitiveEyeItem.class));
        assertFalse(StartupTest.hasHandler(UnstableEyeItem.class));
    }

    @Test
    void releasingTheApparitiveEyeRunsTheServerMixinThenTheItemsOwnBody() {
        class_3244 remote = game.joinRemote("EyeUser");
        class_3222 player = remote.player;
        // The main-hand item keeps a cooldown of 0 below, so releasing the eye cools down only the
        // eye.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_20391));
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.APPARITIVE_EYE));
        // Use starts from the off hand, and one tick passes before the release.
        remote.onPlayerInteractItem(class_1268.field_5810);
        game.tick();
        remote.onPlayerStopUsingItem();
        assertEquals(0, player.method_7357().remaining(class_1802.field_20391));
        // These are the same 1200 and 1300 that releaseAndFinish in EyeItemTest expects for a
        // release.
        assertEquals(1200, player.method_7357().remaining(ModItems.APPARITIVE_EYE));
        assertEquals(1300, player.method_6112(ModEffects.ABSTRACTION).method_5584());
    }
}
