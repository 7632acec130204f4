// Stand-in for Minecraft's MinecraftClient: a player in a client world, its renderers, and what a person does with it.
package net.minecraft;

import java.util.function.Supplier;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import org.jetbrains.annotations.Nullable;

public class class_310 {
    /** The client whose code runs now: the game's own client, or another one while the host acts for it. */
    @Nullable
    private static class_310 current;
    @Nullable
    public class_746 field_1724;
    @Nullable
    public class_638 field_1687;
    public final class_761 field_1769 = new class_761();
    public final class_757 gameRenderer = new class_757();
    public final class_759 heldItemRenderer = new class_759();
    public final class_1007 playerRenderer = new class_1007(new class_5617.class_5618(heldItemRenderer), false);
    @Nullable
    public class_3244 connection;

    public class_310() {
        if (current == null) {
            current = this;
        }
    }
    @Nullable
    public static class_310 method_1551() { return current; }

    public <T> T run(Supplier<T> action) {
        class_310 previous = current;
        current = this;
        try {
            return action.get();
        } finally {
            current = previous;
        }
    }
    public void tick() {
        run(() -> {
            field_1687.tickEntities();
            return null;
        });
    }
    /** One frame: the hand, then every player in the world. */
    public void render() {
        run(() -> {
            gameRenderer.method_3172(new class_4184(), 1.0F, new org.joml.Matrix4f());
            for (class_1657 player : field_1687.getPlayers()) {
                playerRenderer.render((class_742) player);
            }
            return null;
        });
    }

    /** A right click on a block: the callbacks and the game on this client, then the server's turn. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        return run(() -> {
            connection.syncToClient();
            class_1269 result = UseBlockCallback.EVENT.invoker().interact(field_1724, field_1687, hand, hit);
            if (result == class_1269.field_5811) {
                result = class_3244.useBlock(field_1724, field_1687, hand, hit);
            } else if (result != class_1269.field_5812) {
                return result;
            }
            connection.onPlayerInteractBlock(hand, hit);
            return result;
        });
    }
    /** A right click with an item in the air. */
    public class_1269 interactItem(class_1268 hand) {
        return run(() -> {
            connection.syncToClient();
            class_1269 result = UseItemCallback.EVENT.invoker().interact(field_1724, field_1687, hand).method_5467();
            if (result == class_1269.field_5811) {
                result = class_3244.useItem(field_1724, field_1687, hand);
            } else if (result != class_1269.field_5812) {
                return result;
            }
            connection.onPlayerInteractItem(hand);
            return result;
        });
    }
    /** Letting go of the use key. */
    public void stopUsingItem() {
        run(() -> {
            field_1724.method_6075();
            connection.onPlayerStopUsingItem();
            return null;
        });
    }
    /** A left click on a block. */
    public class_1269 attackBlock(class_2338 pos, class_2350 direction) {
        return run(() -> {
            class_1269 result = AttackBlockCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.field_5808, pos, direction);
            return result == class_1269.field_5811 ? connection.onPlayerAttackBlock(pos, direction) : result;
        });
    }
    /** A left click on an entity, given as the server holds it; the client sees its own copy where it has one. */
    public class_1269 attackEntity(class_1297 target) {
        return run(() -> {
            class_1297 seen = field_1687.method_8469(target.method_5628());
            class_1269 result = AttackEntityCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.field_5808, seen == null ? target : seen, null);
            return result == class_1269.field_5811 ? connection.onPlayerAttackEntity(target) : result;
        });
    }
}
