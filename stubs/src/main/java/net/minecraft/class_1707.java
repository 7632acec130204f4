// Stand-in for Minecraft's GenericContainerScreenHandler: rows of nine slots over an inventory.
package net.minecraft;

/**
 * Builds no slots, unlike Minecraft's handler, which adds the container's slots and the player's.
 */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5435(playerInventory.field_7546);
    }
    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(syncId, playerInventory, inventory, 3);
    }
    public class_1263 method_7629() { return inventory; }
    public int method_17388() { return rows; }
    @Override
    public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
