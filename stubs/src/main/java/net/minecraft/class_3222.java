// Stand-in for Minecraft's ServerPlayerEntity: tells its client of its effects and cooldowns, as the server does.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/**
 * Effect and cooldown changes go straight onto the same-process client player, reached through the
 * connection; with no connection or client they are dropped.
 */
public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 64, 0), 0.0F, profile);
        this.server = server;
    }

    @Override
    protected class_1796 method_7265() {
        return new class_1796() {
            @Override
            protected void method_7902(class_1792 item, int duration) {
                class_746 client = clientPlayer();
                if (client != null) {
                    client.method_7357().method_7906(item, duration);
                }
            }
        };
    }
    @Override
    protected void method_6020(class_1293 effect) { tellClient(effect); }
    @Override
    protected void method_6009(class_1293 effect) { tellClient(effect); }
    @Override
    protected void method_6129(class_1293 effect) {
        class_746 client = clientPlayer();
        if (client != null) {
            client.setStatusEffect(effect.method_5579(), null);
        }
    }
    private void tellClient(class_1293 effect) {
        class_746 client = clientPlayer();
        if (client != null) {
            client.setStatusEffect(effect.method_5579(), effect);
        }
    }
    private class_746 clientPlayer() {
        return field_13987 == null || field_13987.client == null ? null : field_13987.client.field_1724;
    }
}
