/*
 * Registers one creative tab under apparition:apparition_items, with an ABSTRACT_CRYSTAL icon and
 * a translatable title. The entries list the apparitive eye and the abstract blocks, then the
 * unstable eye and the phantasmal blocks. That listed order is the order shown in the tab.
 * Registration runs in the static block when initialize() first loads the class.
 */
package galmelor.apparition.item;

import galmelor.apparition.block.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    public static final class_1761 APPARITION_ITEM_GROUP;

    static {
        // The icon supplier and the entries callback are stored here, not run, so they read
        // ModItems and ModBlocks fields only when the tab is filled.
        APPARITION_ITEM_GROUP = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("apparition", "apparition_items"),
                FabricItemGroup.builder().method_47320(() -> new class_1799(ModBlocks.ABSTRACT_CRYSTAL))
                        .method_47321(class_2561.method_43471("itemgroup.apparition.apparition_items"))
                        .method_47317((displayContext, entries) -> {
                            // The abstract group comes first, led by its eye, and the phantasmal
                            // group follows in the same block order, led by the unstable eye.
                            entries.method_45421(ModItems.APPARITIVE_EYE);

                            entries.method_45421(ModBlocks.ABSTRACT_CRYSTAL);
                            entries.method_45421(ModBlocks.ABSTRACT_CRYSTAL_SLAB);
                            entries.method_45421(ModBlocks.ABSTRACT_OBSIDIAN);
                            entries.method_45421(ModBlocks.ABSTRACT_BARREL);
                            entries.method_45421(ModBlocks.ABSTRACT_COBBLESTONE);
                            entries.method_45421(ModBlocks.ABSTRACT_COBBLESTONE_SLAB);
                            entries.method_45421(ModBlocks.ABSTRACT_STONE);
                            entries.method_45421(ModBlocks.ABSTRACT_STONE_SLAB);

                            entries.method_45421(ModItems.UNSTABLE_EYE);

                            entries.method_45421(ModBlocks.PHANTASMAL_CRYSTAL);
                            entries.method_45421(ModBlocks.PHANTASMAL_CRYSTAL_SLAB);
                            entries.method_45421(ModBlocks.PHANTASMAL_OBSIDIAN);
                            entries.method_45421(ModBlocks.PHANTASMAL_BARREL);
                            entries.method_45421(ModBlocks.PHANTASMAL_COBBLESTONE);
                            entries.method_45421(ModBlocks.PHANTASMAL_COBBLESTONE_SLAB);
                            entries.method_45421(ModBlocks.PHANTASMAL_STONE);
                            entries.method_45421(ModBlocks.PHANTASMAL_STONE_SLAB);
                        }).method_47324()
        );
    }

    public static void initialize() {
        // Calling this loads the class, which runs the static registration above.
    }
}
