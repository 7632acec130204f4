/*
 * A slab block with an extra VISIBLE property that changes the shapes it gives: while VISIBLE is
 * false, living entities without the ModEffects.ABSTRACTION effect get EMPTY_SHAPE from both shape
 * methods. Both shape methods read TYPE to choose among BOTTOM_SHAPE, TOP_SHAPE and the
 * class_259.method_1077() shape, and placement sets TYPE from where the click lands. WATERLOGGED
 * links the block to class_3612.field_15910: placement sets it from the fluid at the spot,
 * method_9545 reports that fluid, method_9559 calls world.method_39281 for it, and a field_12682
 * slab refuses fluid. While VISIBLE is false, only an entity holding ABSTRACTION can merge a
 * second slab into it.
 */
package galmelor.apparition.block;

import com.mojang.serialization.MapCodec;

import java.util.Objects;

import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class AbstractedSlabBlock extends class_2248 implements class_3737 {
    /**
     * method_53969 returns this codec, which builds instances through the settings constructor.
     */
    public static final MapCodec<AbstractedSlabBlock> CODEC = class_2248.method_54094(AbstractedSlabBlock::new);
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * TYPE and WATERLOGGED reuse shared class_2741 properties, but VISIBLE is created here under
     * the name "visible"; method_9515 adds all three to the state builder.
     */
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    protected static final class_265 BOTTOM_SHAPE;
    protected static final class_265 TOP_SHAPE;
    protected static final class_265 EMPTY_SHAPE;

    public MapCodec<? extends AbstractedSlabBlock> method_53969() {
        return CODEC;
    }

    public AbstractedSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is TYPE field_12681 (the BOTTOM_SHAPE case), WATERLOGGED false and VISIBLE
        // true.
        this.method_9590(this.method_9564().method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, false).method_11657(VISIBLE, true));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE, WATERLOGGED, VISIBLE);
    }
    public class_2464 method_9604(class_2680 state) {
        // Gives field_11458 while VISIBLE is true and field_11455 once it is cleared.
        return state.method_11654(VISIBLE) ? class_2464.field_11458 : class_2464.field_11455;
    }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only a class_1309 entity without ABSTRACTION gets EMPTY_SHAPE here; non-living entities,
        // a null entity and contexts that are not class_3727 fall through to the TYPE shape,
        // unlike in method_9549.
        if(!state.method_11654(VISIBLE) && context instanceof class_3727 entityContext && entityContext.method_32480() instanceof class_1309 entity && !entity.method_6059(ModEffects.ABSTRACTION)){
            return EMPTY_SHAPE;
        }
        class_265 shape;
        // Example: TYPE field_12679 gives TOP_SHAPE (y 8 to 16), while field_12681 hits the
        // default case and gives BOTTOM_SHAPE (y 0 to 8).
        switch (state.method_11654(TYPE)) {
            case field_12682 -> shape = class_259.method_1077();
            case field_12679 -> shape = TOP_SHAPE;
            default -> shape = BOTTOM_SHAPE;
        }return shape;
    }


    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if(!state.method_11654(VISIBLE)) {
            if(context instanceof class_3727 entityContext) {
                // A class_1309 that holds ABSTRACTION skips the early return and gets the normal
                // TYPE shape.
                if (entityContext.method_32480() instanceof class_1309 entity) {
                    if (!entity.method_6059(ModEffects.ABSTRACTION)) {
                        return EMPTY_SHAPE;
                    }
                } else if (entityContext.method_32480() instanceof class_1297 && !(entityContext.method_32480() instanceof class_1309)) {
                    return EMPTY_SHAPE;
                }
            }
            if (context == class_3726.method_16194()) {
                class_265 shape;
                switch (state.method_11654(TYPE)) {
                    case field_12682 -> shape = class_259.method_1077();
                    case field_12679 -> shape = TOP_SHAPE;
                    default -> shape = BOTTOM_SHAPE;
                }
                return shape;
            }
        }class_265 shape;
                // Reached when VISIBLE is true, or when the caller was not excluded above; it uses
                // the same TYPE mapping as method_9530.
                switch (state.method_11654(TYPE)) {
                    case field_12682 -> shape = class_259.method_1077();
                    case field_12679 -> shape = TOP_SHAPE;
                    default -> shape = BOTTOM_SHAPE;
                }
                return shape;

    }


    protected class_3610 method_9545(class_2680 state) {
        // Reports field_15910.method_15729(false) only while WATERLOGGED is set; otherwise it
        // defers to super.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // A field_12682 slab, whose shape is class_259.method_1077(), refuses fluid here and in
        // method_10310; the half types defer to the class_3737 default.
        return state.method_11654(TYPE) != class_2771.field_12682 && class_3737.super.method_10311(world, pos, state, fluidState);
    }
    public boolean method_10310(@Nullable class_1657 player, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return state.method_11654(TYPE) != class_2771.field_12682 && class_3737.super.method_10310(player, world, pos, state, fluid);
    }


    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Each neighbor change on a waterlogged slab calls method_39281 at pos for field_15910
        // with the value from method_15789(world), then runs the usual super update.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // A class_1755 item in either hand returns field_5814 at once, so super is never reached.
        if (player.method_6047().method_7909() instanceof class_1755 || player.method_6079().method_7909() instanceof class_1755) {
            return class_1269.field_5814;
        }
        return super.method_55766(state, world, pos, player, hit);
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // Returns true for every state, whatever TYPE or VISIBLE is.
        return true;
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);
        // Placing into a spot that already holds this block merges it into field_12682 and clears
        // WATERLOGGED, whatever fluid was there.
        if (blockState.method_27852(this)) {
            return blockState.method_11657(TYPE, class_2771.field_12682).method_11657(WATERLOGGED, false);
        } else {
            class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
            // A new slab starts as field_12681 and is waterlogged only when the fluid at the spot
            // is field_15910.
            class_2680 newState = this.method_9564().method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
            class_2350 direction = ctx.method_8038();
            // Chooses field_12679 when the clicked face is field_11033, or when the face is not
            // field_11036 and the hit lies above mid-block: a hit at y 64.7 on a block at y 64
            // gives 0.7 > 0.5. A click on field_11036 always keeps field_12681.
            return direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5)) ? newState : newState.method_11657(TYPE, class_2771.field_12679);
        }
    }
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(TYPE);
        // Needs a non-null placing entity that either has ABSTRACTION or faces a VISIBLE slab; a
        // null placer gives false even for a visible slab.
        if(context.method_8036() != null && (context.method_8036().method_6059(ModEffects.ABSTRACTION) || state.method_11654(VISIBLE))){
            if (slabType != class_2771.field_12682 && itemStack.method_31574(this.method_8389())) {
                if (context.method_7717()) {
                    // Uses the same 0.5 threshold as method_9605 to split the block into halves.
                    boolean upperHalf = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
                    class_2350 direction = context.method_8038();
                    // A field_12681 slab accepts a click on field_11036, or an upper-half click on
                    // a face whose axis passes method_10179; a field_12679 slab mirrors this with
                    // field_11033 and the lower half.
                    return slabType == class_2771.field_12681 ? direction == class_2350.field_11036 || upperHalf && direction.method_10166().method_10179() : direction == class_2350.field_11033 || !upperHalf && direction.method_10166().method_10179();
                } else {
                    // When method_7717() is false, any half slab with a matching item accepts.
                    return true;
                }
            } else {
                return false;
            }
        }return false;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        // A null type throws NullPointerException here before the switch.
        Objects.requireNonNull(type);
        return switch (type) {
            // Only field_50 can return true, and only while VISIBLE is clear. Every other type
            // always gives false.
            case field_50 -> !state.method_11654(VISIBLE);
            default -> false;
        };
    }

    static {
        // Values are on a 0 to 16 scale: BOTTOM_SHAPE covers y 0 to 8 and TOP_SHAPE covers y 8 to
        // 16, each over the full 16 by 16 footprint.
        BOTTOM_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
        TOP_SHAPE = class_2248.method_9541(0.0, 8.0, 0.0, 16.0, 16.0, 16.0);
        EMPTY_SHAPE = class_259.method_1073();
    }
}
