// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection; the server's half of what its client does.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

/**
 * Ties a server player to an optional in-process client: interaction handlers run the Fabric
 * callbacks, fall back to built-in logic when those pass, then copy state across with
 * syncToClient.
 */
public class class_3244 {
    public final MinecraftServer server;
    public final class_3222 player;
    /** The client at the other end; none for a player whose client is not in this process. */
    @Nullable
    public final class_310 client;
    @Nullable
    private class_2561 disconnectReason;

    public class_3244(MinecraftServer server, class_3222 player, @Nullable class_310 client) {
        this.server = server;
        this.player = player;
        this.client = client;
    }
    public class_3222 method_32311() { return player; }
    public void method_52396(class_2561 reason) {
        if (disconnectReason == null) {
            disconnectReason = reason;
            server.disconnect(this, reason);
        }
    }
    public boolean isConnected() { return disconnectReason == null; }
    @Nullable
    public class_2561 getDisconnectReason() { return disconnectReason; }

    /** What the two sides tell each other every tick: hands and hurt time down, sneaking and sprinting up. */
    public void syncToClient() {
        if (client == null || client.field_1724 == null) {
            return;
        }
        class_746 clientPlayer = client.field_1724;
        player.method_5660(clientPlayer.method_5715());
        player.method_5728(clientPlayer.method_5624());
        for (class_1268 hand : class_1268.values()) {
            clientPlayer.method_6122(hand, player.method_5998(hand).method_7972());
        }
        clientPlayer.field_6235 = player.field_6235;
    }

    public class_1269 onPlayerInteractBlock(class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), hand, hit);
        if (result == class_1269.field_5811) {
            result = useBlock(player, player.method_37908(), hand, hit);
        }
        syncToClient();
        return result;
    }
    public class_1269 onPlayerInteractItem(class_1268 hand) {
        class_1269 result = UseItemCallback.EVENT.invoker().interact(player, player.method_37908(), hand).method_5467();
        if (result == class_1269.field_5811) {
            result = useItem(player, player.method_37908(), hand);
        }
        syncToClient();
        return result;
    }
    public void onPlayerStopUsingItem() {
        player.method_6075();
        syncToClient();
    }
    /**
     * Only the callback runs here; Minecraft goes on to start breaking the block when it passes.
     */
    public class_1269 onPlayerAttackBlock(class_2338 pos, class_2350 direction) {
        return AttackBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, pos, direction);
    }
    /** An attack: the callbacks, then the hit, which hurts the target and lets the held item react. */
    public class_1269 onPlayerAttackEntity(class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, null);
        if (result == class_1269.field_5811 && target instanceof class_1309 living) {
            class_1799 stack = player.method_6047();
            // Damage is fixed at 1.0 here, unlike Minecraft, where the attack damage attribute,
            // enchantments and attack cooldown set it.
            if (living.method_5643(player.method_37908().method_48963().method_48796(
                    class_5321.method_29179(class_7924.field_42534, class_2960.method_12829("player_attack")), player), 1.0F)) {
                stack.method_7909().method_7873(stack, living, player);
            }
            result = class_1269.field_5812;
        }
        syncToClient();
        return result;
    }

    /** The game's own block click: the block's use (main hand, unless sneaking with something in hand), then the item's. */
    public static class_1269 useBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (hand == class_1268.field_5808 && !(player.method_5715() && holding)) {
            class_1269 result = world.method_8320(hit.method_17777()).onUse(world, hit.method_17777(), player, hit);
            if (result.method_23665()) {
                return result;
            }
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        return stack.method_7909().useOnBlock(new class_1750(world, player, hand, stack, hit));
    }
    /** The game's own item use. */
    public static class_1269 useItem(class_1657 player, class_1937 world, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        if (result.method_5466() != stack) {
            player.method_6122(hand, result.method_5466());
        }
        return result.method_5467();
    }
}
