// Stand-in for Minecraft's PlayerEntity: profile, cooldowns, stats, open screen and shown model parts.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1796 itemCooldownManager = this.method_7265();
    private final class_1661 inventory = new class_1661(this);
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private final Set<String> hiddenModelParts = new HashSet<>();
    @Nullable
    public class_1703 field_7512;
    private int nextSyncId;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        method_36456(yaw);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }
    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
        // The server closes a screen its player may no longer use, such as a container walked away from.
        if (!method_37908().field_9236 && field_7512 != null && !field_7512.method_7597(this)) {
            method_7346();
        }
    }
    @Override
    public void method_6007() {
        super.method_6007();
    }
    protected class_1796 method_7265() { return new class_1796(); }
    public class_1796 method_7357() { return itemCooldownManager; }
    public GameProfile method_7334() { return gameProfile; }
    /**
     * Counts every stat on the player itself, where Minecraft's PlayerEntity leaves this empty and
     * only the server player keeps counts.
     */
    public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public void method_7281(class_2960 stat) { method_7259(class_3468.field_15419.method_14956(stat)); }
    public int getStat(class_3445<?> stat) { return stats.getOrDefault(stat, 0); }

    /** openHandledScreen: builds the factory's screen handler and makes it the open one. */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        // Sync ids here climb without limit, where Minecraft wraps them from 1 to 100.
        field_7512 = factory.method_17357(++nextSyncId, inventory, this);
        return OptionalInt.of(nextSyncId);
    }
    /** closeHandledScreen. */
    public void method_7346() {
        if (field_7512 != null) {
            class_1703 handler = field_7512;
            // Closing leaves no handler here, whereas Minecraft falls back to the player's own
            // inventory handler.
            field_7512 = null;
            handler.method_7595(this);
        }
    }
    public boolean isPartVisible(String part) { return !hiddenModelParts.contains(part); }
    public void setPartVisible(String part, boolean visible) {
        if (visible) {
            hiddenModelParts.remove(part);
        } else {
            hiddenModelParts.add(part);
        }
    }
}
