/*
 * Registers two class_2591 types in its static block: one builds AbstractedBEI for
 * ModBlocks.ABSTRACT_BARREL and one builds PhantasmalBEI for ModBlocks.PHANTASMAL_BARREL.
 * initialize() has no body, so calling it only forces the class to load and the static block to
 * run.
 */
package galmelor.apparition.block;

import galmelor.apparition.Apparition;
import galmelor.apparition.block.entity.AbstractedBEI;
import galmelor.apparition.block.entity.PhantasmalBEI;

import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModBlockEntityType {
    public static final class_2591<AbstractedBEI> ABSTRACTED_BLOCK_ENTITY_INVENTORY;
    public static final class_2591<PhantasmalBEI> PHANTASMAL_BLOCK_ENTITY_INVENTORY;

    /**
     * Puts the type into class_7923.field_41181 under Apparition.mod_id(name) and returns the
     * result of method_10230.
     */
    public static <T extends class_2586> class_2591<T> register(String name, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, Apparition.mod_id(name), type);
    }
    public static void initialize(){
    }

    static{
        // Reading ModBlocks.ABSTRACT_BARREL here loads ModBlocks first if needed, so the barrel
        // blocks exist before these types are built.
        ABSTRACTED_BLOCK_ENTITY_INVENTORY = register("abstracted_block_entity_inventory", class_2591.class_2592.method_20528(AbstractedBEI::new, ModBlocks.ABSTRACT_BARREL).build());
        PHANTASMAL_BLOCK_ENTITY_INVENTORY = register("phantasmal_block_entity_inventory", class_2591.class_2592.method_20528(PhantasmalBEI::new, ModBlocks.PHANTASMAL_BARREL).build());
    }
}
