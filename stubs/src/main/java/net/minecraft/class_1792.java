// Stand-in for Minecraft's Item: what the game calls when an item is used, held, released or hits.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;
    private final class_1814 rarity;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.rarity = settings.rarity;
    }
    @Override
    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    /** useOnBlock: what the item does when a click on a block passes through to it. */
    public class_1269 useOnBlock(class_1750 context) { return class_1269.field_5811; }
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "unregistered item" : id.toString();
    }

    /**
     * Settings here hold only a stack size and a rarity; Minecraft's Item.Settings also carry
     * durability, food and other options.
     */
    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
    }
}
