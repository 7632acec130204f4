// Stand-in for Fabric API's ServerPlayNetworking: sends to a player's client and runs the server's receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }
    /** Registers the receiver of a client-to-server type; false, changing nothing, when one is already there. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().contains(id.id())) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + id.id() + "\" for C2S");
        }
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = PayloadTypeRegistry.playS2C().encode(payload);
        // Unlike Fabric, which writes to the player's network connection, this stub passes the
        // bytes straight to an in-process client's receivers. It drops them without error for a
        // remote or disconnected player.
        if (player.field_13987.client != null && player.field_13987.isConnected()) {
            ClientPlayNetworking.receive(player.field_13987.client, payload.method_56479().id(), buf);
        }
    }
    @SuppressWarnings("unchecked")
    public static void receive(class_3244 handler, class_2960 id, class_2540 buf) {
        class_8710 payload = PayloadTypeRegistry.playC2S().decode(id, buf);
        PlayPayloadHandler<class_8710> receiver = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (receiver != null) {
            receiver.receive(payload, new Context(handler.server, handler.player));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
        public PacketSender responseSender() { return payload -> send(player, payload); }
    }
}
