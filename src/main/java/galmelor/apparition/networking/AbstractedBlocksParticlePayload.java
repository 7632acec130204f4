/*
 * Sends an empty request from a client to the server, which replies to every player that
 * PlayerLookup.tracking returns for the sender. Each of those players gets an
 * AddBlocksParticlesPayload holding the sender's method_5628 value. That payload's client receiver
 * then runs VisualsUtil.addAbstractBlocksParticlesSounds on the sender. The record has no data, so
 * the server always takes the target from the connection.
 */
package galmelor.apparition.networking;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record AbstractedBlocksParticlePayload() implements class_8710 {
    public static final class_2960 ABSTRACTED_BLOCKS_PARTICLE_PAYLOAD = class_2960.method_60655("apparition", "abstracted_blocks_particle_payload");
    public static final class_8710.class_9154<AbstractedBlocksParticlePayload> ID = new class_8710.class_9154<>(ABSTRACTED_BLOCKS_PARTICLE_PAYLOAD);
    /**
     * The record has no components, so the codec is built from one prebuilt instance instead of
     * from write and read functions.
     */
    public static final class_9139<class_2540, AbstractedBlocksParticlePayload> CODEC = class_9139.method_56431(new AbstractedBlocksParticlePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void send() {
        // Server-side callers run on a dedicated server too, which has no client to send from.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            ClientPlayNetworking.send(new AbstractedBlocksParticlePayload());
        }
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<AbstractedBlocksParticlePayload> {
        @Override
        public void receive(AbstractedBlocksParticlePayload payload, ServerPlayNetworking.Context context) {
            // The target comes from context.player(), not from the payload, so a client can only
            // start the effect on its own player.
            PlayerLookup.tracking(context.player()).forEach(foundPlayer -> {
                AddBlocksParticlesPayload.send(foundPlayer, context.player().method_5628());
            });
        }
    }
}
