/*
 * Defines a full-cube block that can be shown or hidden through its VISIBLE property, which starts
 * true. While it is hidden, class_1309 entities without ModEffects.ABSTRACTION get an empty shape
 * from both shape methods. Only the collision check also empties the shape for other entity types.
 * method_9604 keeps the shown result for the local client player when that player has the effect.
 * Use with a bucket in either hand is refused before the default handling runs.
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
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_310;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class AbstractedBlock extends class_2248 {
    /**
     * Built from the constructor so that the codec recreates the block from its settings;
     * method_53969 hands back this same instance.
     */
    public static final MapCodec<AbstractedBlock> CODEC = AbstractedBlock.method_54094(AbstractedBlock::new);
    @Override
    public MapCodec<AbstractedBlock> method_53969() {
        return CODEC;
    }
    public static final class_2746 VISIBLE = class_2746.method_11825("visible");
    /**
     * Spans 0 to 16 on every axis, and both shape methods return it unless the hidden-state checks
     * choose EMPTY_SHAPE.
     */
    private static final class_265 COLLISION_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    private static final class_265 EMPTY_SHAPE = class_259.method_1073();



    public AbstractedBlock(class_4970.class_2251 settings) {
        super(settings);
        // Sets VISIBLE to true on the default state, so a freshly placed block is shown until
        // VISIBLE false is stored.
        this.method_9590((this.field_10647.method_11664()).method_11657(VISIBLE, true));

    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(VISIBLE);
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Using a bucket on this block is refused
        if (player.method_6047().method_7909() instanceof class_1755 || player.method_6079().method_7909() instanceof class_1755) {
            // Both hands are checked, so a bucket in the off hand blocks use even when the main
            // hand is empty; field_5814 is returned before super runs.
            return class_1269.field_5814;
        }
        return super.method_55766(state, world, pos, player, hit);
    }


    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // While hidden, only living entities under Abstraction collide with the block
        if (!(state.method_11654(VISIBLE)) && context instanceof class_3727 entityContext) {
            // Trace for a hidden block: a class_1309 entity without ABSTRACTION gets EMPTY_SHAPE,
            // and one with it falls through to the full cube. A non-class_1309 entity gets
            // EMPTY_SHAPE. A context with no entity, or one that is not a class_3727, gets the
            // full cube.
            if ((entityContext.method_32480() instanceof class_1309 entity)) {
                if (!entity.method_6059(ModEffects.ABSTRACTION)) {
                    return EMPTY_SHAPE;
                }
            }
            else if ((entityContext.method_32480() instanceof class_1297) && !(entityContext.method_32480() instanceof class_1309)) {
                return EMPTY_SHAPE;
            }
        }
        return COLLISION_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // This check has no branch for non-class_1309 entities, so they and entity-less contexts
        // get the full cube even while the block is hidden.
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
    public boolean method_9616(class_2680 state, class_1750 context) {
        return false;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // field_1724 can be null; the null check then makes a hidden block fall to field_11455.
        class_1657 player = class_310.method_1551().field_1724;
        if (state.method_11654(VISIBLE) || (player != null &&  player.method_6059(ModEffects.ABSTRACTION))) {
            return class_2464.field_11458;
        }
        return class_2464.field_11455;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }
}
