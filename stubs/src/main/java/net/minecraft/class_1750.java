// Stand-in for Minecraft's ItemPlacementContext: where a block item lands and whether it replaces the clicked block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1750 {
    private final class_1937 world;
    @Nullable
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;
    private final class_2338 placementPos;
    private boolean canReplaceExisting = true;

    public class_1750(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        this.canReplaceExisting = world.method_8320(hit.method_17777()).canReplace(this);
    }
    public class_2338 method_8037() { return canReplaceExisting ? hit.method_17777() : placementPos; }
    public boolean canPlace() { return canReplaceExisting || world.method_8320(method_8037()).canReplace(this); }
    public boolean method_7717() { return canReplaceExisting; }
    public class_1937 method_8045() { return world; }
    public class_2350 method_8038() { return hit.method_17780(); }
    public class_243 method_17698() { return hit.method_17784(); }
    /** The click itself; its block is the one clicked, where method_8037 gives where a block would go. */
    public class_3965 getHitResult() { return hit; }
    public class_1799 method_8041() { return stack; }
    @Nullable
    public class_1657 method_8036() { return player; }
    /** getPlayerLookDirection: where the placer looks; north without one. */
    public class_2350 method_7715() {
        return player == null ? class_2350.field_11043 : class_2350.lookDirection(player.method_36454(), player.method_36455());
    }
}
