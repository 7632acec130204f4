package galmelor.apparition.block.entity;

import galmelor.apparition.block.ModBlockEntityType;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The phantasmal barrel's block entity; it holds and opens as the abstract barrel's does.
 */
public class PhantasmalBEI extends AbstractedBEI {
    public PhantasmalBEI(class_2338 pos, class_2680 state) {
        super(ModBlockEntityType.PHANTASMAL_BLOCK_ENTITY_INVENTORY, pos, state);
    }
}
