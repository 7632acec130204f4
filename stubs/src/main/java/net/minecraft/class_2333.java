// Stand-in for Minecraft's EndPortalFrameBlock: a horizontal facing and whether it holds an eye.
package net.minecraft;

public class class_2333 extends class_2248 {
    public static final class_2753 field_10954 = class_2741.field_12481;
    public static final class_2746 field_10958 = class_2741.field_12488;

    public class_2333(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10954, class_2350.field_11043).method_11657(field_10958, false));
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10954, field_10958);
    }
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_7715();
        // Looking mostly up or down falls back to south here, so the frame faces north; Minecraft
        // takes the facing from the yaw alone.
        if (!facing.method_10166().method_10179()) {
            facing = class_2350.field_11035;
        }
        return this.method_9564().method_11657(field_10954, facing.method_10153()).method_11657(field_10958, false);
    }
}
