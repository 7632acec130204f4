/*
 * Carries one int from the server to a single client, which runs VisualsUtil.addApparitiveEyeSound
 * on the entity with that value in its own world. ApparitionalEyeParticlePayload's server receiver
 * calls send once for each tracking player, passing the requesting player's method_5628 value. On
 * arrival, the Receiver resolves the int through method_8469 on the receiving player's world.
 */
package galmelor.apparition.networking;

import galmelor.apparition.util.VisualsUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AddApparitionalEyeParticlesPayload(int entityId) implements class_8710 {
    public static final class_2960 ADD_APPARITIONAL_EYE_PARTICLES_PAYLOAD = class_2960.method_60655("apparition", "add_apparitional_eye_particles_payload");
    public static final class_8710.class_9154<AddApparitionalEyeParticlesPayload> ID = new class_8710.class_9154<>(ADD_APPARITIONAL_EYE_PARTICLES_PAYLOAD);
    /**
     * Reads and writes only entityId through class_9135.field_48550, and rebuilds the record with
     * its constructor.
     */
    public static final class_9139<class_2540, AddApparitionalEyeParticlesPayload> CODEC = class_9139.method_56434(class_9135.field_48550, AddApparitionalEyeParticlesPayload::entityId, AddApparitionalEyeParticlesPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void send(class_3222 player, int id) {
        ServerPlayNetworking.send(player, new AddApparitionalEyeParticlesPayload(id));
    }

    public static class Receiver implements ClientPlayNetworking.PlayPayloadHandler<AddApparitionalEyeParticlesPayload> {
        @Override
        public void receive(AddApparitionalEyeParticlesPayload payload, ClientPlayNetworking.Context context) {

            var entity = context.player().method_37908().method_8469(payload.entityId);

            // A null result means this client's world knows no entity with that value, and the
            // effect is skipped without error.
            if(entity != null) {
                VisualsUtil.addApparitiveEyeSound(entity);
            }
        }
    }

}
