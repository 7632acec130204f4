/*
 * Defines a slab whose TYPE property picks a lower half, an upper half or a full-height box. It
 * supports WATERLOGGED and carries the same VISIBLE flag as the other phantasmal blocks. Placing a
 * second slab of the same item into one merges them into the full-height type, and otherwise the
 * hit height and the clicked face choose the half. Each shape method first sorts queries by
 * VISIBLE and by whether a living entity carries ModEffects.ABSTRACTION, then falls back to the
 * TYPE-based shape. Hidden slabs therefore stop only living entities, and shown slabs let affected
 * ones through.
 */
package galmelor.apparition.block;

import com.mojang.serialization.MapCodec;

import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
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
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class PhantasmalSlabBlock extends class_2248 implements class_3737 {
    public static final MapCodec<PhantasmalSlabBlock> CODEC = PhantasmalSlabBlock.method_54094(PhantasmalSlabBlock::new);
    @Override
    public MapCodec<? extends PhantasmalSlabBlock> method_53969() {
        return CODEC;
    }
    /**
     * TYPE and WATERLOGGED reuse shared class_2741 constants; only VISIBLE is a new property.
     */
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    /**
     * The half boxes span 0–8 and 8–16 pixels on the vertical axis. The full-height type uses
     * class_259.method_1077 directly instead of a field.
     */
    protected static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0, 0, 0, 16, 8, 16);
    protected static final class_265 TOP_SHAPE = class_2248.method_9541(0, 8, 0, 16, 16, 16);
    protected static final class_265 EMPTY_SHAPE = class_259.method_1073();

    public PhantasmalSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new slab is field_12681, dry and hidden unless method_9605 chooses otherwise.
        this.method_9590(this.method_9564()
                .method_11657(TYPE, class_2771.field_12681)
                .method_11657(WATERLOGGED, false)
                .method_11657(VISIBLE, false)
        );
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE, WATERLOGGED, VISIBLE);
    }
    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report field_15910's still fluid state through method_15729(false);
        // all others defer to the superclass.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(TYPE);
        // Without a player, or for a player under Abstraction facing a shown slab, nothing is replaced
        if (context.method_8036() == null || context.method_8036().method_6059(ModEffects.ABSTRACTION) && state.method_11654(VISIBLE)) {
            // This check comes before the item test, so an affected player cannot merge into a
            // shown slab even while holding the same item.
            return false;
        }
        // Only a slab that is not yet field_12682, clicked with this block's own item, can be
        // replaced. That is how a second slab merges into the first.
        if (slabType != class_2771.field_12682 && itemStack.method_31574(method_8389())) {
            if (context.method_7717()) {
                // The hit height is relative to the block's base. For example, with a block at y
                // 64 and a hit at 64.7, the difference 0.7 exceeds 0.5, so upperHalf is true.
                boolean upperHalf = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
                class_2350 direction = context.method_8038();
                // A field_12681 slab accepts the merge from face field_11036, or from a horizontal
                // face hit above the middle. The other half mirrors this with field_11033 and a
                // hit below the middle.
                if (slabType == class_2771.field_12681) {
                    return direction == class_2350.field_11036 || upperHalf && direction.method_10166().method_10179();
                } else {
                    return direction == class_2350.field_11033 || !upperHalf && direction.method_10166().method_10179();
                }
            } else {
                // When method_7717 is false, the face and height checks are skipped and the merge
                // is allowed.
                return true;
            }
        } else {
            return false;
        }
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (context instanceof class_3727) {
            if (((class_3727) context).method_32480() instanceof class_1309 entity) {
                boolean isVisible = state.method_11654(VISIBLE);
                boolean hasEffect = entity.method_6059(ModEffects.ABSTRACTION);
                if (!isVisible) {
                    // While hidden, living entities get the TYPE shape whether or not they carry
                    // the effect, which is the same result as the fallback below.
                    return switch (state.method_11654(TYPE)) {
                        case field_12679 -> TOP_SHAPE;
                        case field_12682 -> class_259.method_1077();
                        default -> BOTTOM_SHAPE;
                    };
                }
                if (hasEffect && isVisible) {
                    return EMPTY_SHAPE;
                }
            }
        }
        // field_12679 gives TOP_SHAPE, field_12682 gives the full cube, and anything else,
        // including the default field_12681, gives BOTTOM_SHAPE.
        return switch (state.method_11654(TYPE)) {
            case field_12679 -> TOP_SHAPE;
            case field_12682 -> class_259.method_1077();
            default -> BOTTOM_SHAPE;
        };
    }
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // While hidden only living entities collide; while shown, entities under Abstraction pass through
        if (context instanceof class_3727) {
            if (!state.method_11654(VISIBLE)) {
                if (!(((class_3727) context).method_32480() instanceof class_1309)) {
                    // Non-living entities, and entity contexts holding null, pass through a hidden
                    // slab.
                    return EMPTY_SHAPE;
                } else
                if ((((class_3727) context).method_32480() instanceof class_1297) && !(((class_3727) context).method_32480() instanceof class_1309)) {
                    return EMPTY_SHAPE;
                }
            }
            if (((class_3727) context).method_32480() instanceof class_1309 entity) {
                boolean hasEffect = entity.method_6059(ModEffects.ABSTRACTION);
                if (!state.method_11654(VISIBLE)) {
                    // Living entities meet the slab's own half or full box while it is hidden,
                    // regardless of Abstraction.
                    return switch (state.method_11654(TYPE)) {
                        case field_12679 -> TOP_SHAPE;
                        case field_12682 -> class_259.method_1077();
                        default -> BOTTOM_SHAPE;
                    };
                }
                if (hasEffect && state.method_11654(VISIBLE)) {
                    return EMPTY_SHAPE;
                }
            }
        }
        // Reached by contexts that are not class_3727, by non-living entities while shown, and by
        // living entities without Abstraction while shown.
        return switch (state.method_11654(TYPE)) {
            case field_12679 -> TOP_SHAPE;
            case field_12682 -> class_259.method_1077();
            default -> BOTTOM_SHAPE;
        };
    }
    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);
        // If the target position already holds this slab, it becomes field_12682 and WATERLOGGED
        // is cleared. This is the placement side of the merge that method_9616 allowed.
        if (blockState.method_27852(this)) {
            return blockState.method_11657(TYPE, class_2771.field_12682).method_11657(WATERLOGGED, false);
        }
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // A new slab is waterlogged only when the fluid at the target position is field_15910.
        class_2680 newState = this.method_9564().method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
        class_2350 direction = ctx.method_8038();
        // Face field_11033 always gives field_12679 and face field_11036 always keeps field_12681;
        // other faces choose by hit height. For example, with a block at y 70, a hit at 70.8 gives
        // 0.8 > 0.5 and the top half, while 70.3 keeps the bottom.
        return direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5)) ? newState : newState.method_11657(TYPE, class_2771.field_12679);
    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        // Shown slabs use field_11458 and hidden ones field_11455, whatever their TYPE.
        return state.method_11654(VISIBLE) ? class_2464.field_11458 : class_2464.field_11455;
    }
}
