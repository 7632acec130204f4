// Stand-in for Minecraft's BlockItem: places its block where a click lands.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }
    public class_2248 method_7711() { return block; }

    @Override
    public class_1269 useOnBlock(class_1750 context) {
        if (!context.canPlace()) {
            return class_1269.field_5814;
        }
        class_2680 state = block.method_9605(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        // Plays no placement sound and checks no entity collision, both of which Minecraft's
        // BlockItem does.
        context.method_8045().method_8652(context.method_8037(), state, 11);
        context.method_8041().method_7934(1);
        return context.method_8045().field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }
}
