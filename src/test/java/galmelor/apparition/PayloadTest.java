package galmelor.apparition;

import static galmelor.apparition.TestKit.join;
import static galmelor.apparition.TestKit.serverPlayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.UUID;

import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.networking.AbstractedBlocksParticlePayload;
import galmelor.apparition.networking.AbstractedBlocksParticlePayloadReverse;
import galmelor.apparition.networking.AddApparitionalEyeParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayloadReverse;
import galmelor.apparition.networking.AddUnstableEyeVisibilityPayload;
import galmelor.apparition.networking.ApparitionalEyeParticlePayload;
import galmelor.apparition.networking.TrackTAStatePayload;
import galmelor.apparition.networking.UnstableEyeVisibilityPayload;
import galmelor.apparition.sounds.ModSounds;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

/** The payloads: what one client does reaches the other players through the server, and the codecs they travel in. */
class PayloadTest {
    private static final StandInGame GAME = TestKit.GAME;

    private static List<class_1937.Sound> heard(class_310 client, class_3414 sound) {
        return client.field_1687.sounds.stream().filter(each -> each.sound() == sound).toList();
    }
    private static class_1297 seenBy(class_310 client, class_310 other) {
        return client.field_1687.method_8469(other.field_1724.method_5628());
    }
    private static boolean totallyAbstract(class_1297 entity) {
        return entity.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
    }
    /** The unstable eye used and let go while sneaking and abstracted: the client toggles its totally abstract state. */
    private static void toggleTotallyAbstract(class_310 client) {
        serverPlayer(client).method_6092(new class_1293(ModEffects.ABSTRACTION, 200, 0));
        serverPlayer(client).method_6122(class_1268.field_5808, new class_1799(ModItems.UNSTABLE_EYE));
        client.field_1724.method_5660(true);
        client.interactItem(class_1268.field_5808);
        client.stopUsingItem();
    }

    @Test // a hit with the apparitive eye: every other client holding the attacker hears it there; the attacker and a client without it hear nothing
    void eyeParticlesReachTheOtherPlayers() {
        class_310 a = join(), b = join(), c = join();
        seenBy(b, a).method_5814(3, 65, 7);
        c.field_1687.removeEntity(seenBy(c, a));
        serverPlayer(a).method_6122(class_1268.field_5808, new class_1799(ModItems.APPARITIVE_EYE));
        a.attackEntity(serverPlayer(b));
        List<class_1937.Sound> sounds = heard(b, ModSounds.APPARITIVE_EYE_RESONATES);
        assertEquals(1, sounds.size());
        assertEquals(List.of(3.0, 65.0, 7.0), List.of(sounds.get(0).x(), sounds.get(0).y(), sounds.get(0).z()));
        assertTrue(heard(c, ModSounds.APPARITIVE_EYE_RESONATES).isEmpty());
        assertTrue(heard(a, ModSounds.APPARITIVE_EYE_RESONATES).isEmpty());
    }

    @Test // hiding an abstracted block plays the shift sound on the other clients, showing it the reverse; the sender hears only its own
    void blockShiftSoundsReachTheOtherPlayers() {
        class_310 a = join(), b = join();
        class_2338 pos = TestKit.freshPos();
        TestKit.world().method_8501(pos, ModBlocks.ABSTRACT_STONE.method_9564());
        serverPlayer(a).method_6092(new class_1293(ModEffects.ABSTRACTION, 200, 0));
        a.field_1724.method_5660(true);
        a.interactBlock(class_1268.field_5808, TestKit.hit(pos, class_2350.field_11036, 0));
        assertFalse(heard(b, ModSounds.ABSTRACT_BLOCK_SHIFTS).isEmpty());
        assertTrue(heard(b, ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE).isEmpty());
        assertEquals(1, heard(a, ModSounds.ABSTRACT_BLOCK_SHIFTS).size());
        a.interactBlock(class_1268.field_5808, TestKit.hit(pos, class_2350.field_11036, 0));
        assertFalse(heard(b, ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE).isEmpty());
        assertEquals(1, heard(a, ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE).size());
    }

    @Test // entering the totally abstract state shows on the other clients' copy of the player, and so does leaving it when abstraction ends
    void totallyAbstractStateReachesTheOtherPlayers() {
        class_310 a = join(), b = join();
        toggleTotallyAbstract(a);
        assertTrue(totallyAbstract(seenBy(b, a)));
        assertFalse(totallyAbstract(b.field_1724));
        serverPlayer(a).method_6016(ModEffects.ABSTRACTION);
        TestKit.ticks(1);
        assertFalse(totallyAbstract(seenBy(b, a)));
    }

    @Test // the server takes a player's totally abstract state from its own client, and none that names another player
    void serverKeepsOnlyTheSendersOwnState() {
        class_310 a = join(), b = join();
        toggleTotallyAbstract(a);
        assertTrue(totallyAbstract(serverPlayer(a)));
        UUID other = serverPlayer(b).method_5667();
        a.run(() -> {
            ClientPlayNetworking.send(new TrackTAStatePayload(other, true));
            ClientPlayNetworking.send(new TrackTAStatePayload(other, false));
            return null;
        });
        assertTrue(totallyAbstract(serverPlayer(a)));
        assertFalse(totallyAbstract(serverPlayer(b)));
    }

    @Test // every payload comes back equal through the codec of each direction it is registered for, reading all it wrote
    void everyPayloadSurvivesItsRoundTrip() {
        UUID id = UUID.randomUUID();
        List<class_8710> payloads = List.of(new ApparitionalEyeParticlePayload(), new AbstractedBlocksParticlePayload(),
                new AbstractedBlocksParticlePayloadReverse(), new AddApparitionalEyeParticlesPayload(300), new AddBlocksParticlesPayload(70000),
                new AddBlocksParticlesPayloadReverse(-1), new AddUnstableEyeVisibilityPayload(300, true), new UnstableEyeVisibilityPayload(id, true),
                new TrackTAStatePayload(id, true));
        int trips = 0;
        for (PayloadTypeRegistry<class_2540> registry : List.of(PayloadTypeRegistry.playC2S(), PayloadTypeRegistry.playS2C())) {
            for (class_8710 payload : payloads) {
                if (registry.contains(payload.method_56479().id())) {
                    class_2540 buf = registry.encode(payload);
                    assertEquals(payload, registry.decode(payload.method_56479().id(), buf));
                    assertEquals(0, buf.readableBytes(), payload.toString());
                    trips++;
                }
            }
        }
        assertEquals(13, trips);
    }

    @Test // an older sender's visibility payload without the flag byte reads as not abstract
    void missingFlagByteDecodesAsFalse() {
        class_2540 buf = new class_2540(Unpooled.buffer()).method_10804(300);
        assertEquals(new AddUnstableEyeVisibilityPayload(300, false), PayloadTypeRegistry.playS2C().decode(AddUnstableEyeVisibilityPayload.ID.id(), buf));
    }
}
