/*
 * Carries an int and a flag from the server to one client, which writes the flag into
 * ModDataTracker.TOTALLY_ABSTRACT on the matching player entity in its own world.
 * UnstableEyeVisibilityPayload's server receiver sends it to each tracking player, with the
 * sender's method_5628 value and the flag the sender reported. Encode and decode are written by
 * hand, so a buffer that ends after the int still decodes.
 */
package galmelor.apparition.networking;

import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_742;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record AddUnstableEyeVisibilityPayload(int entityId, boolean isAbstract) implements class_8710 {
    public static final class_2960 ADD_UNSTABLE_EYE_VISIBILITY_PAYLOAD = class_2960.method_60655("apparition", "add_unstable_eye_visibility_payload");
    public static final class_8710.class_9154<AddUnstableEyeVisibilityPayload> ID = new class_8710.class_9154<>(ADD_UNSTABLE_EYE_VISIBILITY_PAYLOAD);
    public static final class_9139<class_2540, AddUnstableEyeVisibilityPayload> CODEC = class_9139.method_56438(AddUnstableEyeVisibilityPayload::encode, AddUnstableEyeVisibilityPayload::decode);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Shorthand that sends the flag as false; for example, send(p, 42) behaves the same as send(p,
     * 42, false).
     */
    public static void send(class_3222 player, int entityId) {
        send(player, entityId, false);
    }

    public static void send(class_3222 player, int entityId, boolean isAbstract) {
        ServerPlayNetworking.send(player, new AddUnstableEyeVisibilityPayload(entityId, isAbstract));
    }

    public static class Receiver implements ClientPlayNetworking.PlayPayloadHandler<AddUnstableEyeVisibilityPayload> {

        @Override
        public void receive(AddUnstableEyeVisibilityPayload payload, ClientPlayNetworking.Context context) {
            var entity = context.player().method_37908().method_8469(payload.entityId);

            // Only class_742 entities are updated; a null lookup or any other entity type fails
            // the instanceof test, and the payload is dropped.
            if (entity instanceof class_742 player) {
                player.method_5841().method_12778(ModDataTracker.TOTALLY_ABSTRACT, payload.isAbstract);
            }
        }
    }

    /**
     * Writes entityId and then isAbstract; decode reads them in that same order, so the two
     * methods must change together.
     */
    private static void encode(AddUnstableEyeVisibilityPayload payload, class_2540 buffer) {
        buffer.method_10804(payload.entityId);
        buffer.method_52964(payload.isAbstract);
    }

    private static AddUnstableEyeVisibilityPayload decode(class_2540 buffer) {
        int entityId = buffer.method_10816();
        // Defaults to false, so a buffer holding only the int gives the same result as an explicit
        // false.
        boolean isAbstract = false;

        // Older senders may omit the flag
        if (buffer.isReadable()) {
            isAbstract = buffer.readBoolean();
        }

        return new AddUnstableEyeVisibilityPayload(entityId, isAbstract);
    }


}
