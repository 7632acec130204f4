/*
 * Keeps a 27-slot item inventory that the world saves and loads, shows it through a 9x3 container
 * screen, and keeps the block's OPEN property in step with the players looking inside. The
 * screen's open and close calls and the periodic tick all feed one viewer counter. When that
 * counter's count rises from zero or falls back to zero, it calls back into setOpen, which writes
 * the changed state into the world. The protected constructor lets PhantasmalBEI reuse storage and
 * viewing under its own block entity type.
 */
package galmelor.apparition.block.entity;

import galmelor.apparition.block.AbstractedBlockInventory;
import galmelor.apparition.block.ModBlockEntityType;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_5561;
import net.minecraft.class_7225;

/**
 * The abstract barrel's block entity: 27 slots behind a 9x3 container screen. OPEN is set while a
 * player looks inside, as the vanilla barrel does it.
 */
public class AbstractedBEI extends class_2621 {
    /**
     * Starts as 27 empty slots to match method_5439; reading from NBT swaps in a new list, so the
     * field is not final.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);
    private final class_5561 viewers = new class_5561() {
        // Runs when the viewer count leaves zero; only this callback and the one for reaching zero
        // touch OPEN.
        @Override
        protected void method_31681(class_1937 world, class_2338 pos, class_2680 state) {
            setOpen(state, true);
        }
        @Override
        protected void method_31683(class_1937 world, class_2338 pos, class_2680 state) {
            setOpen(state, false);
        }
        // Left empty because only the first open and the last close change the block.
        @Override
        protected void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount) {
        }
        // During a recount, a player counts only while their open screen is a 9x3 container backed
        // by this exact entity. A player who closed it or opened something else is dropped, which
        // lets tick close the barrel.
        @Override
        protected boolean method_31679(class_1657 player) {
            return player.field_7512 instanceof class_1707 handler && handler.method_7629() == AbstractedBEI.this;
        }
    };

    public AbstractedBEI(class_2338 pos, class_2680 state) {
        this(ModBlockEntityType.ABSTRACTED_BLOCK_ENTITY_INVENTORY, pos, state);
    }

    /**
     * A subclass passes its own type, which the entity is created and saved under.
     */
    protected AbstractedBEI(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public int method_5439() {
        return 27;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return inventory;
    }

    @Override
    protected void method_11281(class_2371<class_1799> inventory) {
        this.inventory = inventory;
    }

    /**
     * Writes the slots when the world is saved, as the vanilla barrel does.
     */
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, this.inventory, registryLookup);
    }

    /**
     * Reads the slots back into a fresh inventory when the world loads.
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Starting from a new empty list means any slot missing from the NBT ends up empty instead
        // of keeping stale contents.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory, registryLookup);
    }

    @Override
    protected class_2561 method_17823() {
        // Uses the vanilla barrel's translation key, so the title reads as a barrel.
        return class_2561.method_43471("container.barrel");
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        // The screen's inventory is this entity, which is what the viewing check compares against.
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    @Override
    public void method_5435(class_1657 player) {
        // A removed entity neither counts viewers nor writes OPEN into a block that is no longer
        // its own.
        if (!this.method_11015()) {
            viewers.method_31684(player, this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    @Override
    public void method_5432(class_1657 player) {
        if (!this.method_11015()) {
            viewers.method_31685(player, this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    /**
     * Recounts the players looking inside; the barrel's scheduled block tick calls it.
     */
    public void tick() {
        if (!this.method_11015()) {
            viewers.method_20293(this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    private void setOpen(class_2680 state, boolean open) {
        // Changes only OPEN on the state handed in by the counter. Flag 3 notifies neighbours and
        // sends the new state to clients.
        this.method_10997().method_8652(this.method_11016(), state.method_11657(AbstractedBlockInventory.OPEN, open), 3);
    }
}
