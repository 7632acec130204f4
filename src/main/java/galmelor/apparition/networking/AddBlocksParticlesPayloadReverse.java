/*
 * Carries one int from the server to a single client, which runs
 * VisualsUtil.addAbstractBlocksParticlesSoundsReverse on the matching entity in its world.
 * AbstractedBlocksParticlePayloadReverse's server receiver sends one of these to each player
 * tracking the requester, using the requester's method_5628 value. The client resolves the int
 * with method_8469.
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

public record AddBlocksParticlesPayloadReverse(int entityId) implements class_8710 {
    public static final class_2960 ADD_BLOCKS_PARTICLES_PAYLOAD_REVERSE = class_2960.method_60655("apparition", "add_blocks_particles_payload_reverse");
    public static final class_8710.class_9154<AddBlocksParticlesPayloadReverse> ID = new class_8710.class_9154<>(ADD_BLOCKS_PARTICLES_PAYLOAD_REVERSE);
    /**
     * Serializes just entityId through class_9135.field_48550 and rebuilds the record from that
     * one int.
     */
    public static final class_9139<class_2540, AddBlocksParticlesPayloadReverse> CODEC = class_9139.method_56434(class_9135.field_48550, AddBlocksParticlesPayloadReverse::entityId, AddBlocksParticlesPayloadReverse::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void send(class_3222 player, int id) {
        ServerPlayNetworking.send(player, new AddBlocksParticlesPayloadReverse(id));
    }

    public static class Receiver implements ClientPlayNetworking.PlayPayloadHandler<AddBlocksParticlesPayloadReverse> {
        @Override
        public void receive(AddBlocksParticlesPayloadReverse payload, ClientPlayNetworking.Context context) {

            var entity = context.player().method_37908().method_8469(payload.entityId);

            // A value that does not resolve in this client's world returns null, and the payload
            // is then ignored.
            if(entity != null) {
                VisualsUtil.addAbstractBlocksParticlesSoundsReverse(entity);
            }
        }
    }

}
