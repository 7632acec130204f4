/*
 * Defines a block that starts hidden, owns an AbstractedBEI block entity, and carries VISIBLE,
 * OPEN and FACING properties. Its shape checks follow AbstractedBlock's with one extra empty-shape
 * case, while method_9604 depends only on VISIBLE. On the server, use by a player for whom
 * method_5715 is false passes the block entity to method_17355. method_9588 forwards to the block
 * entity's tick, and FACING is set at placement, then remapped by rotation and mirroring.
 */
package galmelor.apparition.block;

import galmelor.apparition.block.entity.AbstractedBEI;
import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_10;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4838;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AbstractedBlockInventory extends class_2248 implements class_2343 {
    /**
     * Created separately from AbstractedBlock.VISIBLE although both are named "visible", so code
     * reading this block's state must use this field.
     */
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 OPEN = class_2741.field_12537;
    private static final class_265 COLLISION_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    private static final class_265 EMPTY_SHAPE = class_259.method_1073();
    public AbstractedBlockInventory(class_4970.class_2251 settings) {
        super(settings);
        // VISIBLE defaults to false here, the reverse of AbstractedBlock, so this block starts
        // hidden.
        this.method_9590((this.field_10647.method_11664()).method_11657(VISIBLE, false));
        // Builds on method_9564, which already holds VISIBLE false from the previous call, so both
        // defaults are kept.
        this.method_9590((this.method_9564()).method_11657(OPEN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties are added here because the constructor, method_9605, method_9598
        // and method_9569 set or read them.
        builder.method_11667(VISIBLE, OPEN, FACING);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // While hidden, only living entities under Abstraction collide with the block
        if (!(state.method_11654(VISIBLE))) {
            if (context instanceof class_3727 entityContext) {
                if ((entityContext.method_32480() instanceof class_1309 entity)) {
                    if (!entity.method_6059(ModEffects.ABSTRACTION)) {
                        return EMPTY_SHAPE;
                    }
                }
                else if ((entityContext.method_32480() instanceof class_1297) && !(entityContext.method_32480() instanceof class_1309)) {
                    return EMPTY_SHAPE;
                }
            }
            // Compared by reference with the shared instance from method_16194, so a hidden block
            // also returns EMPTY_SHAPE for that exact context object.
            if (context == class_3726.method_16194()) {
                return EMPTY_SHAPE;
            }
        }
        return COLLISION_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // There is no non-living or method_16194 branch here, so only class_1309 entities without
        // ABSTRACTION see an empty shape while the block is hidden.
        if (!(state.method_11654(VISIBLE)) && context instanceof class_3727 entityContext) {
            if ((entityContext.method_32480() instanceof class_1309 entity)) {
                if (!entity.method_6059(ModEffects.ABSTRACTION)) {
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
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }


    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returns field_5812 at once when field_9236 is true, so the block entity lookup and
        // everything below run only when it is false.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_2586 blockEntity = world.method_8321(pos);
        // Nothing happens here if the block entity is missing or of another type, or if
        // method_5715 is true.
        if (blockEntity instanceof AbstractedBEI && !player.method_5715()) {
            player.method_17355((AbstractedBEI)blockEntity);

            player.method_7281(class_3468.field_17271);
            class_4838.method_24733(player, true);
        }
        // This check comes after the block entity handling, so a player holding a bucket with
        // method_5715 false still reaches method_17355 and then gets field_5814.
        if (player.method_6047().method_7909() instanceof class_1755 || player.method_6079().method_7909() instanceof class_1755) {
            return class_1269.field_5814;
        }
        return class_1269.field_21466;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed state gets a new AbstractedBEI, which method_55766, method_9588 and
        // method_9572 later fetch with method_8321.
        return new AbstractedBEI(pos, state);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        return false;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    public class_2464 method_9604(class_2680 state) {
        // Unlike AbstractedBlock, the local player's effect plays no part here: a hidden block
        // always gets field_11455.
        return state.method_11654(VISIBLE) ? class_2464.field_11458 : class_2464.field_11455;
    }


    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Passes both the old and the new state to class_1264.method_54291 before super's removal
        // handling.
        class_1264.method_54291(state, newState, world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2586 blockEntity = world.method_8321(pos);
        // Forwards to AbstractedBEI.tick only when the entity at pos has that type; otherwise the
        // call does nothing.
        if (blockEntity instanceof AbstractedBEI) {
            ((AbstractedBEI) blockEntity).tick();
        }
    }

    protected boolean method_9498(class_2680 state) {
        return true;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING changes; VISIBLE and OPEN carry over from state.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
    public class_2680 method_9605(class_1750 ctx) {
        // Starts from method_9564, so placed blocks begin with VISIBLE and OPEN false, and FACING
        // is method_10153 applied to ctx.method_7715().
        return this.method_9564().method_11657(FACING, ctx.method_7715().method_10153());
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        return !state.method_11654(VISIBLE);
    }

}
