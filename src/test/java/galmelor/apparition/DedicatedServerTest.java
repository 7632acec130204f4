package galmelor.apparition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galmelor.apparition.block.CustomProperties;
import galmelor.apparition.item.ApparitiveEyeItem;
import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_2246;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;

/** Runs in its own JVM on the server side: the dedicated server start and its mixins. */
class DedicatedServerTest {
    private final StandInGame game = StandInGame.get();

    @Test
    void dedicatedServerAppliesCommonAndServerMixinsOnly() {
        assertNull(game.client);
        class_3244 joined = game.joinRemote("Remote");
        game.tick();
        assertTrue(joined.isConnected());
        assertFalse(joined.player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT));
        assertTrue(class_2246.field_10398.method_9564().method_28498(CustomProperties.UNSTABLE));
        assertTrue(StartupTest.hasHandler(ApparitiveEyeItem.class));
        assertFalse(StartupTest.hasHandler(UnstableEyeItem.class));
    }
}
