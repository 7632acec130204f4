// Stand-in for Minecraft's EnderEyeItem: used on an end portal frame without an eye, it puts one in.
package net.minecraft;

public class class_1777 extends class_1792 {
    public class_1777(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    public class_1269 useOnBlock(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.getHitResult().method_17777();
        class_2680 state = world.method_8320(pos);
        if (!state.method_27852(class_2246.field_10398) || state.method_11654(class_2333.field_10958)) {
            return class_1269.field_5811;
        }
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        world.method_8652(pos, state.method_11657(class_2333.field_10958, true), 2);
        context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
