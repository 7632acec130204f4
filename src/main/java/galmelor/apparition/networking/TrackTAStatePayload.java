/*
 * Lets a client report its own ModDataTracker.TOTALLY_ABSTRACT value to the server, which copies
 * it onto the server-side player. send reads the flag from the given player's tracker and sends it
 * with that player's method_5667 UUID. The Receiver applies the flag only when the UUID matches
 * the connection's player, and nothing is forwarded to other players. Encode and decode handle the
 * UUID first and then the boolean, with no default for a missing flag.
 */
package galmelor.apparition.networking;

import java.util.UUID;

import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record TrackTAStatePayload(UUID playerId, boolean isTotallyAbstract) implements class_8710 {
    public static final class_2960 TRACK_TA_STATE_PAYLOAD = class_2960.method_60655("apparition", "track_ta_state_payload");
    public static final class_8710.class_9154<TrackTAStatePayload> ID = new class_8710.class_9154<>(TRACK_TA_STATE_PAYLOAD);
    public static final class_9139<class_2540, TrackTAStatePayload> CODEC =
            class_9139.method_56438(TrackTAStatePayload::encode, TrackTAStatePayload::decode);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Calls ClientPlayNetworking.send without checking the environment, so callers must already be
     * on the client.
     */
    public static void send(class_1657 player) {
        boolean isTotallyAbstract = player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
        ClientPlayNetworking.send(new TrackTAStatePayload(player.method_5667(), isTotallyAbstract));
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<TrackTAStatePayload> {
        @Override
        public void receive(TrackTAStatePayload payload, ServerPlayNetworking.Context context) {
            class_3222 targetPlayer = context.player();

            // Because of the UUID check, a client can only change the flag on its own player, and
            // a payload naming anyone else is ignored silently. For example, a payload carrying
            // true sets the server's TOTALLY_ABSTRACT to true only for the sender.
            if (targetPlayer != null && targetPlayer.method_5667().equals(payload.playerId())) {
                targetPlayer.method_5841().method_12778(ModDataTracker.TOTALLY_ABSTRACT, payload.isTotallyAbstract());
            }
        }
    }

    /**
     * Field order must match decode: the UUID first, then the boolean.
     */
    private static void encode(TrackTAStatePayload payload, class_2540 buffer) {
        buffer.method_10797(payload.playerId);
        buffer.method_52964(payload.isTotallyAbstract);
    }

    private static TrackTAStatePayload decode(class_2540 buffer) {
        UUID playerId = buffer.method_10790();
        // The boolean is read unconditionally, unlike AddUnstableEyeVisibilityPayload's decode, so
        // the buffer must contain it.
        boolean isTotallyAbstract = buffer.readBoolean();
        return new TrackTAStatePayload(playerId, isTotallyAbstract);
    }
}
