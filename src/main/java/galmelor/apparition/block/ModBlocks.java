/*
 * Builds sixteen blocks as static fields and passes each one through registerBlock, which
 * registers a class_1747 item and then the block under the same "apparition:" identifier. Fields
 * initialize in declaration order when the class first loads, and initialize() has no body, so
 * calling it only forces that load. The blocks come in abstract and phantasmal sets: full blocks,
 * slabs and one inventory block in each. Their settings chains differ only in the class_3620
 * value, the class_2498 sound, whether method_29292 is present and the first method_9629 value;
 * the second value is always 1200.0F.
 */
package galmelor.apparition.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * Crystal entries use sound field_27197, leave out method_29292 and pass 0.0F first to
     * method_9629; method_26235 and method_26236 call class_2246 helpers, and the lambda just
     * forwards its four arguments.
     */
    public static final class_2248 ABSTRACT_CRYSTAL = registerBlock("abstract_crystal",
            new AbstractedBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_27197).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_9629(0.0F, 1200.0F).method_50012(class_3619.field_15972)));
    /**
     * Cobblestone uses class_3620.field_15978, where stone and crystal use field_16008;
     * cobblestone and stone both add method_29292 and pass 2.0F.
     */
    public static final class_2248 ABSTRACT_COBBLESTONE = registerBlock("abstract_cobblestone", new AbstractedBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 ABSTRACT_STONE = registerBlock("abstract_stone", new AbstractedBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    /**
     * Obsidian uses class_3620.field_16009 and the largest first method_9629 value here, 50.0F.
     */
    public static final class_2248 ABSTRACT_OBSIDIAN = registerBlock("abstract_obsidian", new AbstractedBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16009).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(50.0F, 1200.0F).method_50012(class_3619.field_15972)));

    /**
     * Each slab copies its full block's settings chain exactly, so a slab differs from its block
     * only in being an AbstractedSlabBlock, which adds TYPE, WATERLOGGED and VISIBLE.
     */
    public static final class_2248 ABSTRACT_COBBLESTONE_SLAB = registerBlock("abstract_cobblestone_slab", new AbstractedSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 ABSTRACT_STONE_SLAB = registerBlock("abstract_stone_slab", new AbstractedSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 ABSTRACT_CRYSTAL_SLAB = registerBlock("abstract_crystal_slab", new AbstractedSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_27197).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_9629(0.0F, 1200.0F).method_50012(class_3619.field_15972)));

    /**
     * The barrel uses sound field_11547 and 2.5f; ModBlockEntityType reads this field to build its
     * AbstractedBEI type.
     */
    public static final class_2248 ABSTRACT_BARREL = registerBlock("abstract_barrel", new AbstractedBlockInventory(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11547).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.5f, 1200.0f).method_50012(class_3619.field_15972)));

    /**
     * The phantasmal set repeats the abstract set's settings entry for entry and swaps in the
     * Phantasmal classes.
     */
    public static final class_2248 PHANTASMAL_CRYSTAL = registerBlock("phantasmal_crystal",
            new PhantasmalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_27197).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_9629(0.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 PHANTASMAL_COBBLESTONE = registerBlock("phantasmal_cobblestone", new PhantasmalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 PHANTASMAL_STONE = registerBlock("phantasmal_stone", new PhantasmalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 PHANTASMAL_OBSIDIAN = registerBlock("phantasmal_obsidian", new PhantasmalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16009).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(50.0F, 1200.0F).method_50012(class_3619.field_15972)));

    /**
     * As in the abstract set, these slab settings match their full blocks.
     */
    public static final class_2248 PHANTASMAL_COBBLESTONE_SLAB = registerBlock("phantasmal_cobblestone_slab", new PhantasmalSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 PHANTASMAL_STONE_SLAB = registerBlock("phantasmal_stone_slab", new PhantasmalSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11544).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.0F, 1200.0F).method_50012(class_3619.field_15972)));
    public static final class_2248 PHANTASMAL_CRYSTAL_SLAB = registerBlock("phantasmal_crystal_slab", new PhantasmalSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_27197).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_9629(0.0F, 1200.0F).method_50012(class_3619.field_15972)));

    /**
     * ModBlockEntityType reads this field to build its PhantasmalBEI type.
     */
    public static final class_2248 PHANTASMAL_BARREL = registerBlock("phantasmal_barrel", new PhantasmalBlockInventory(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9634().method_9626(class_2498.field_11547).method_9624().method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType)).method_26236(class_2246::method_26122).method_29292().method_9629(2.5f, 1200.0f).method_50012(class_3619.field_15972)));

    /**
     * Registers the item before the block, then returns the registry call's result, so each field
     * holds the block as registered into class_7923.field_41175.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_12829("apparition:" + name), block);
    }

    /**
     * Wraps the block in a class_1747 with new default class_1792.class_1793 settings and
     * registers it into class_7923.field_41178 under the same identifier as the block.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_12829("apparition:" + name),
                new class_1747(block, new class_1792.class_1793()));
    }
    /**
     * Has no body; calling it loads the class, which runs every field initializer above once.
     */
    public static void initialize(){

    }
}
