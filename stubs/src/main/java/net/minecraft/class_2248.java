// Stand-in for Minecraft's Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return new MapCodec<>(settings -> factory.apply((class_4970.class_2251) settings));
    }
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }
    @Override
    protected MapCodec<? extends class_2248> method_53969() { return field_46280; }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
    protected final void method_9590(class_2680 state) { this.defaultState = state; }
    public final class_2680 method_9564() { return defaultState; }
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }
    @Override
    public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
