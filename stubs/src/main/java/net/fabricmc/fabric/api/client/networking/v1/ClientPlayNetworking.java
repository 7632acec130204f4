// Stand-in for Fabric API's ClientPlayNetworking: sends through the local client's connection and runs the client's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }
    /** Registers the receiver of a server-to-client type; false, changing nothing, when one is already there. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playS2C().contains(id.id())) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + id.id() + "\" for S2C");
        }
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client == null || client.connection == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_2540 buf = PayloadTypeRegistry.playC2S().encode(payload);
        // Unlike Fabric, which writes the packet to the network connection, this stub hands the
        // encoded bytes straight to the server's receivers within the same call.
        ServerPlayNetworking.receive(client.connection, payload.method_56479().id(), buf);
    }
    @SuppressWarnings("unchecked")
    public static void receive(class_310 client, class_2960 id, class_2540 buf) {
        class_8710 payload = PayloadTypeRegistry.playS2C().decode(id, buf);
        PlayPayloadHandler<class_8710> receiver = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (receiver != null) {
            client.run(() -> {
                receiver.receive(payload, new Context(client, client.field_1724));
                return null;
            });
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client, class_746 player) {
        public PacketSender responseSender() { return ClientPlayNetworking::send; }
    }
}
