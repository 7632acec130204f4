// Stand-in for Minecraft's MinecraftServer: one world, its players, and its tick.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 world = new class_3218(this);

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return world; }

    /** A player joins, from the given client or, without one, from a client outside this process. */
    public class_3244 connect(GameProfile profile, @Nullable class_310 client) {
        class_3222 player = new class_3222(this, world, profile);
        class_3244 handler = new class_3244(this, player, client);
        player.field_13987 = handler;
        if (client != null) {
            class_638 clientWorld = new class_638();
            // Copies every block state straight into the client world, where the game sends chunk
            // packets.
            world.blockStates().forEach(clientWorld::method_8501);
            client.field_1687 = clientWorld;
            client.field_1724 = new class_746(client, clientWorld, profile);
            client.field_1724.method_5838(player.method_5628());
            clientWorld.method_8649(client.field_1724);
            client.connection = handler;
            for (class_3222 other : playerManager.method_14571()) {
                clientWorld.method_8649(copyFor(clientWorld, other));
                if (other.field_13987.client != null) {
                    other.field_13987.client.field_1687.method_8649(copyFor(other.field_13987.client.field_1687, player));
                }
            }
        }
        playerManager.method_14571().add(player);
        world.method_8649(player);
        LOGGER.info("{} joined the game", profile.getName());
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> ServerPlayNetworking.send(player, payload), this);
        return handler;
    }
    private static class_742 copyFor(class_638 clientWorld, class_3222 player) {
        class_742 copy = new class_742(clientWorld, player.method_7334());
        copy.method_5838(player.method_5628());
        return copy;
    }
    public void disconnect(class_3244 handler, class_2561 reason) {
        playerManager.method_14571().remove(handler.player);
        world.removeEntity(handler.player);
        for (class_3222 other : playerManager.method_14571()) {
            if (other.field_13987.client != null) {
                class_1297 copy = other.field_13987.client.field_1687.method_8469(handler.player.method_5628());
                if (copy != null) {
                    other.field_13987.client.field_1687.removeEntity(copy);
                }
            }
        }
        LOGGER.info("{} lost connection: {}", handler.player.method_7334().getName(), reason.method_10851());
    }
    public void tick() {
        world.tick();
        // Only END_SERVER_TICK fires here; Fabric also fires START_SERVER_TICK before the world
        // ticks.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        for (class_3222 player : playerManager.method_14571()) {
            player.field_13987.syncToClient();
        }
    }
}
