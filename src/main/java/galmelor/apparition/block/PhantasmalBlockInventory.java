/*
 * Defines a container variant of the phantasmal block, with the same VISIBLE-driven collision,
 * outline and render rules plus FACING and OPEN properties and a PhantasmalBEI for each placement.
 * On the server, using the block without sneaking passes that block entity to method_17355 and
 * bumps a statistic. A scheduled tick forwards to the block entity's tick(), and comparator output
 * is read from the block entity. On removal, class_1264.method_54291 runs before the superclass
 * cleanup. Placement turns FACING toward the player, and rotation and mirroring remap it.
 */
package galmelor.apparition.block;

import galmelor.apparition.block.entity.PhantasmalBEI;
import galmelor.apparition.effect.ModEffects;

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

public class PhantasmalBlockInventory extends class_2248 implements class_2343 {
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    /**
     * FACING and OPEN reuse shared constants from class_2741 instead of new property objects, so
     * their names and values match other blocks using them.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 OPEN = class_2741.field_12537;
    private static final class_265 COLLISION_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);
    private static final class_265 EMPTY_SHAPE = class_259.method_1073();
    public PhantasmalBlockInventory(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(VISIBLE, false));
        // The second call starts from method_9564, the default the first call just set, so VISIBLE
        // stays false and OPEN false is added on top. FACING keeps the state manager's initial
        // value until method_9605 sets it at placement.
        method_9590(method_9564().method_11657(OPEN, false));
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here for the method_11654 and method_11657 calls
        // throughout the class to work.
        builder.method_11667(VISIBLE, OPEN, FACING);
    }
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // While hidden only living entities collide; while shown, entities under Abstraction pass through
        if (context instanceof class_3727) {
            if (!state.method_11654(VISIBLE)) {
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
        // The outcome is the same as in PhantasmalBlock: the full cube for contexts that are not
        // class_3727, for living entities while hidden, and for any entity without Abstraction
        // while shown.
        return class_259.method_1077();
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (context instanceof class_3727) {
            if (((class_3727) context).method_32480() instanceof class_1309 entity) {
                boolean isVisible = state.method_11654(PhantasmalBlockInventory.VISIBLE);
                boolean hasEffect = entity.method_6059(ModEffects.ABSTRACTION);
                // Hidden blocks keep a full outline for living entities; only a shown block
                // queried by an entity under Abstraction returns EMPTY_SHAPE.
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
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client returns field_5812 at once without touching the block entity, so opening the
        // screen and the statistic happen only on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_2586 blockEntity = world.method_8321(pos);
        // Sneaking players, or a position whose block entity is missing or of another type, skip
        // the screen but still receive the result chosen below.
        if (blockEntity instanceof PhantasmalBEI && !player.method_5715()) {
            player.method_17355((PhantasmalBEI)blockEntity);
            player.method_7281(class_3468.field_17271);
            // Runs with true only on the path that just opened the screen.
            class_4838.method_24733(player, true);
        }
        // The hand check comes after the screen has already opened, so a class_1755 item changes
        // only the returned value (field_5814 instead of field_21466), not whether the screen
        // opens.
        if (player.method_6047().method_7909() instanceof class_1755 || player.method_6079().method_7909() instanceof class_1755) {
            return class_1269.field_5814;
        } else {
        return class_1269.field_21466;
        }
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        // Each placed state gets a fresh PhantasmalBEI bound to its position and state. The use,
        // tick, comparator and removal code each look it up again by position.
        return new PhantasmalBEI(blockPos, blockState);
    }
    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        return false;
    }
    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        return state.method_11654(VISIBLE) ? class_2464.field_11458 : class_2464.field_11455;
    }
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Order matters: this runs before the superclass step, so class_1264.method_54291 sees the
        // world and block entity as they were before that cleanup.
        class_1264.method_54291(state, newState, world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2586 blockEntity = world.method_8321(pos);
        // Ticks only forward when a PhantasmalBEI is present at pos; the block itself keeps no
        // tick state.
        if (blockEntity instanceof PhantasmalBEI) {
            ((PhantasmalBEI) blockEntity).tick();
        }
    }
    @Override
    protected boolean method_9498(class_2680 state) {
        // Returning true opts in to comparator reads, which method_9572 answers.
        return true;
    }
    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Passes whatever block entity sits at pos to class_1703.method_7608, so the signal
        // follows the block entity's contents.
        return class_1703.method_7608(world.method_8321(pos));
    }
    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // rotation.method_10503 maps the stored FACING to its rotated direction; VISIBLE and OPEN
        // carry over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is first turned into a rotation for the current FACING with method_10345,
        // then applied to the whole state through method_26186.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING becomes the opposite of ctx.method_7715, so the front points back at the placing
        // player. VISIBLE and OPEN come from the default state, both false.
        return this.method_9564().method_11657(FACING, ctx.method_7715().method_10153());
    }
}
