// Stand-in for Minecraft's ServerWorld: runs scheduled ticks and entities, and tells connected clients of block changes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/**
 * Block changes the base world accepts are copied straight into the world of each player's
 * in-process client, and due block ticks run only if the same block is still there.
 */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_6757<class_2248> blockTickScheduler = new class_6757<>();
    private final class_6757<class_3611> fluidTickScheduler = new class_6757<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }
    public class_6757<class_2248> method_14196() { return blockTickScheduler; }
    public class_6757<class_3611> method_14179() { return fluidTickScheduler; }
    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) { fluidTickScheduler.schedule(pos, fluid, time + delay); }
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { blockTickScheduler.schedule(pos, block, time + delay); }
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        boolean changed = super.method_8652(pos, state, flags);
        if (changed) {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.field_13987.client != null) {
                    player.field_13987.client.field_1687.method_8652(pos, state, flags);
                }
            }
        }
        return changed;
    }
    /** Closes the world and opens it again: each block entity writes what it keeps, and a new one of its block reads it back. */
    public void saveAndLoad() {
        class_7225.class_7874 registries = new class_7225.class_7874() { };
        Map<class_2338, class_2487> saved = new HashMap<>();
        blockEntities.forEach((pos, entity) -> {
            class_2487 nbt = new class_2487();
            entity.method_11007(nbt, registries);
            saved.put(pos, nbt);
            entity.method_11012();
        });
        blockEntities.clear();
        saved.forEach((pos, nbt) -> addBlockEntity(pos, method_8320(pos)).method_11014(nbt, registries));
    }
    public void tick() {
        tickEntities();
        // Fluid ticks never run here, unlike Minecraft, which runs them too.
        for (class_6757.Tick<class_2248> tick : blockTickScheduler.takeDue(time)) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.type())) {
                state.scheduledTick(this, tick.pos(), field_9229);
            }
        }
    }
}
