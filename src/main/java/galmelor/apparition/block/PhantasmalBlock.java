/*
 * Defines a full-cube block with one boolean property, VISIBLE, which is false by default and
 * decides both how the block renders and which entities it stops. Collision and outline shapes are
 * worked out on each query from VISIBLE and, for living entities, from whether they carry
 * ModEffects.ABSTRACTION. As a result the same placed block can be solid for one entity and
 * passable for another. method_9616 and method_22358 always return false, and use while holding a
 * class_1755 item returns field_5814. When the block is removed in a class_3218 world, its chunk
 * position is handed to the world's tick scheduler.
 */
package galmelor.apparition.block;

import com.mojang.serialization.MapCodec;

import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_6757;

public class PhantasmalBlock extends class_2248 {
    /**
     * Built from the settings constructor, so method_53969 lets serialization recreate the block
     * the same way it was registered.
     */
    public static final MapCodec<PhantasmalBlock> CODEC = PhantasmalBlock.method_54094(PhantasmalBlock::new);
    @Override
    public MapCodec<PhantasmalBlock> method_53969() {
        return CODEC;
    }
    /**
     * Every state starts with this false because the constructor pins the default. Setting it true
     * changes the render type and both shape methods at once.
     */
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    /**
     * Full 16-pixel box. The outline uses it in every case except a shown block queried by a
     * living entity under Abstraction.
     */
    private static final class_265 COLLISION_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);
    private static final class_265 EMPTY_SHAPE = class_259.method_1073();

    public PhantasmalBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starting from the state manager's initial state and overriding VISIBLE makes a freshly
        // placed block hidden unless something sets the property.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(VISIBLE, false)
        );
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // VISIBLE has to be registered here, or the method_11654 reads in the shape and render
        // methods would have no property to find on these states.
        builder.method_11667(VISIBLE);
    }
    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Both hands are checked, so a class_1755 item in either one returns field_5814 and the
        // superclass handling is skipped; any other item falls through to it.
        if (player.method_6047().method_7909() instanceof class_1755 || player.method_6079().method_7909() instanceof class_1755) {
            return class_1269.field_5814;
        } else {
            return super.method_55766(state, world, pos, player, hit);
        }
    }
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // While hidden only living entities collide; while shown, entities under Abstraction pass through
        if (context instanceof class_3727) {
            if (!state.method_11654(VISIBLE)) {
                // A non-living entity, or an entity context holding null (null fails instanceof),
                // finds nothing to hit while the block is hidden.
                if (!(((class_3727) context).method_32480() instanceof class_1309)) {
                    return class_259.method_1073();
                } else
                if ((((class_3727) context).method_32480() instanceof class_1297) && !(((class_3727) context).method_32480() instanceof class_1309)) {
                    return class_259.method_1073();
                }
            }
            if (((class_3727) context).method_32480() instanceof class_1309) {
                if (!state.method_11654(VISIBLE)) {
                    class_259.method_1077();
                }
                if (((class_1309) ((class_3727) context).method_32480()).method_6059(ModEffects.ABSTRACTION) && state.method_11654(VISIBLE)) {
                    return class_259.method_1073();
                }
            }
        }
        // Reached by contexts that are not class_3727, by living entities while hidden, and by any
        // entity without Abstraction while shown. All of these collide with the full cube.
        return class_259.method_1077();
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (context instanceof class_3727) {
            if (((class_3727) context).method_32480() instanceof class_1309 entity) {
                // Example: a player without the effect looking at a shown block passes neither
                // check and gets COLLISION_SHAPE from the final return.
                boolean isVisible = state.method_11654(PhantasmalBlock.VISIBLE);
                boolean hasEffect = entity.method_6059(ModEffects.ABSTRACTION);
                if (!isVisible) {
                    return COLLISION_SHAPE;
                }
                if (hasEffect && isVisible) {
                     return EMPTY_SHAPE;
                }
            }
        }
        return COLLISION_SHAPE;
    }
    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }
    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        return false;
    }
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        super.method_9536(state, world, pos, newState, moved);
        // Once the block is gone, drop the pending block ticks of its chunk
        if (world instanceof class_3218 serverWorld && newState.method_26204() != this) {
            class_6757<class_2248> tickScheduler = serverWorld.method_14196();
            if (tickScheduler != null) {
                tickScheduler.method_39378(new class_1923(pos));
            }
        }
    }
    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        // Fixed at 1.0F for every state, whether hidden or shown.
        return 1.0F;
    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        // This is the only place VISIBLE affects rendering: field_11458 when shown, field_11455
        // while hidden, while the shapes above stay in force either way.
        return state.method_11654(VISIBLE) ? class_2464.field_11458 : class_2464.field_11455;
    }
}
