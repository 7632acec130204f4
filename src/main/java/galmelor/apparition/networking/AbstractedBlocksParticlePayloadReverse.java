/*
 * Sends an empty request from a client to the server, which forwards it to every player that
 * PlayerLookup.tracking returns for the sender. Each of those players gets an
 * AddBlocksParticlesPayloadReverse holding the sender's method_5628 value. Its client receiver
 * then runs VisualsUtil.addAbstractBlocksParticlesSoundsReverse on the sender. This is the same
 * path as AbstractedBlocksParticlePayload, but each step uses the reverse variant.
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

public record AbstractedBlocksParticlePayloadReverse() implements class_8710 {
    public static final class_2960 ABSTRACTED_BLOCKS_PARTICLE_PAYLOAD_REVERSE = class_2960.method_60655("apparition", "abstract_blocks_particle_payload_reverse");
    public static final class_8710.class_9154<AbstractedBlocksParticlePayloadReverse> ID = new class_8710.class_9154<>(ABSTRACTED_BLOCKS_PARTICLE_PAYLOAD_REVERSE);
    /**
     * With no components to write, the codec is given a single prebuilt instance, and every decode
     * returns that same value.
     */
    public static final class_9139<class_2540, AbstractedBlocksParticlePayloadReverse> CODEC = class_9139.method_56431(new AbstractedBlocksParticlePayloadReverse());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void send() {
        // Server-side callers run on a dedicated server too, which has no client to send from.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            ClientPlayNetworking.send(new AbstractedBlocksParticlePayloadReverse());
        }
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<AbstractedBlocksParticlePayloadReverse> {
        @Override
        public void receive(AbstractedBlocksParticlePayloadReverse payload, ServerPlayNetworking.Context context) {
            // The target always comes from the connection's player, so the payload cannot name
            // another entity.
            PlayerLookup.tracking(context.player()).forEach(foundPlayer -> {
                AddBlocksParticlesPayloadReverse.send(foundPlayer, context.player().method_5628());
            });
        }
    }
}
