// Stand-in for Minecraft's AbstractBlock: the game's default answers for a block, and its Settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Supplies a block's default behaviour, mostly from its settings flags.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }
    protected abstract MapCodec<? extends class_2248> method_53969();
    protected boolean method_22358(class_2680 state, class_3611 fluid) { return settings.replaceable || !settings.collidable; }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) { return false; }
    protected boolean method_9616(class_2680 state, class_1750 context) {
        return settings.replaceable && (context.method_8041().method_7960() || !context.method_8041().method_31574(((class_2248) this).method_8389()));
    }
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    /** getAmbientOcclusionLightLevel: 0.2 for a block whose collision shape, asked without an entity, is a full cube; 1.0 otherwise. */
    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return state.getCollisionShape(world, pos, class_3726.method_16194()).equals(class_259.method_1077()) ? 0.2F : 1.0F;
    }
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !state.method_27852(newState.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }
    protected boolean method_9498(class_2680 state) { return false; }
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) { return 0; }
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }
    /**
     * Answers from collidability alone, unlike Minecraft, which tests for a full cube on land and
     * in air, and for water in water.
     */
    protected boolean method_9516(class_2680 state, class_10 type) { return !settings.collidable; }
    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15729(false); }
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    public static class class_2251 {
        /**
         * Minecraft's Settings defaults to the clear map colour instead.
         */
        class_3620 mapColor = class_3620.field_15978;
        boolean collidable = true;
        boolean replaceable;
        boolean dynamicBounds;
        boolean toolRequired;
        float hardness;
        float resistance;
        class_2498 soundGroup = class_2498.field_11544;
        class_3619 pistonBehavior = class_3619.field_15974;
        /**
         * Always true here; Minecraft's default needs a solid full top face and light below 14.
         */
        class_4972<class_1299<?>> allowsSpawning = (state, world, pos, type) -> true;
        /**
         * Always true here; Minecraft's default asks for a full cube.
         */
        class_4973 solidBlock = (state, world, pos) -> true;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
        /**
         * Minecraft also clears opaque here.
         */
        public class_2251 method_9634() { collidable = false; return this; }
        public class_2251 method_9626(class_2498 group) { soundGroup = group; return this; }
        public class_2251 method_9624() { dynamicBounds = true; return this; }
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) { allowsSpawning = predicate; return this; }
        public class_2251 method_26236(class_4973 predicate) { solidBlock = predicate; return this; }
        public class_2251 method_29292() { toolRequired = true; return this; }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_50012(class_3619 behavior) { pistonBehavior = behavior; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
    }
}
