/*
 * Lets a client announce its ModDataTracker.TOTALLY_ABSTRACT flag so that other clients can mirror
 * it. send reads the flag and the player's method_5667 UUID and sends both to the server. The
 * Receiver relays only the flag, through AddUnstableEyeVisibilityPayload, to each player that
 * PlayerLookup.tracking returns for the sender, and those clients write it into their copy of the
 * sender. The server keeps no copy of the flag here; TrackTAStatePayload updates the server side.
 */
package galmelor.apparition.networking;

import java.util.UUID;

import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record UnstableEyeVisibilityPayload(UUID playerId, boolean isTotallyAbstract) implements class_8710 {
    public static final class_2960 UNSTABLE_EYE_VISIBILITY_PAYLOAD = class_2960.method_60655("apparition", "unstable_eye_visibility_payload");
    public static final class_8710.class_9154<UnstableEyeVisibilityPayload> ID = new class_8710.class_9154<>(UNSTABLE_EYE_VISIBILITY_PAYLOAD);
    public static final class_9139<class_2540, UnstableEyeVisibilityPayload> CODEC =
            class_9139.method_56438(UnstableEyeVisibilityPayload::encode, UnstableEyeVisibilityPayload::decode);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Has no environment check, so it must be called on the client; the flag sent is whatever the
     * local tracker holds at the time of the call.
     */
    public static void send(class_1657 player) {
        boolean isTotallyAbstract = player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
        ClientPlayNetworking.send(new UnstableEyeVisibilityPayload(player.method_5667(), isTotallyAbstract));
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<UnstableEyeVisibilityPayload> {
        @Override
        public void receive(UnstableEyeVisibilityPayload payload, ServerPlayNetworking.Context context) {
            // The relayed entity value comes from the connection's player, and the UUID in the
            // payload is not read here; only the flag is taken from the payload.
            PlayerLookup.tracking(context.player()).forEach(foundPlayer -> {
               AddUnstableEyeVisibilityPayload.send(foundPlayer, context.player().method_5628(), payload.isTotallyAbstract);
            });
        }
    }

    /**
     * Writes the UUID and then the boolean; decode reads them back in the same order and requires
     * both to be present.
     */
    private static void encode(UnstableEyeVisibilityPayload payload, class_2540 buffer) {
        buffer.method_10797(payload.playerId);
        buffer.method_52964(payload.isTotallyAbstract);
    }

    private static UnstableEyeVisibilityPayload decode(class_2540 buffer) {
        UUID playerId = buffer.method_10790();
        boolean isTotallyAbstract = buffer.readBoolean();
        return new UnstableEyeVisibilityPayload(playerId, isTotallyAbstract);
    }
}
