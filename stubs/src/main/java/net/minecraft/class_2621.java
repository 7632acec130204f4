// Stand-in for Minecraft's LootableContainerBlockEntity (with LockableContainerBlockEntity folded in).
package net.minecraft;

public abstract class class_2621 extends class_2586 implements class_1263, class_3908 {
    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
    protected abstract class_2371<class_1799> method_11282();
    protected abstract void method_11281(class_2371<class_1799> inventory);
    protected abstract class_2561 method_17823();
    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    @Override
    public boolean method_5442() { return method_11282().stream().allMatch(class_1799::method_7960); }
    @Override
    public class_1799 method_5438(int slot) { return method_11282().get(slot); }
    @Override
    public class_1799 method_5434(int slot, int amount) {
        // A slot out of range throws here; the game returns the empty stack.
        class_1799 stack = method_11282().get(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        int taken = Math.min(amount, stack.method_7947());
        stack.method_7934(taken);
        if (stack.method_7960()) {
            method_11282().set(slot, class_1799.field_8037);
        }
        // The result keeps only item and count, where the game's split copies the whole stack, and
        // no markDirty follows.
        return new class_1799(stack.method_7909(), taken);
    }
    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_11282().get(slot);
        method_11282().set(slot, class_1799.field_8037);
        return stack;
    }
    @Override
    public void method_5447(int slot, class_1799 stack) { method_11282().set(slot, stack); }
    @Override
    public boolean method_5443(class_1657 player) {
        // canPlayerUse: the block entity still stands in its world and the player is within eight blocks of its centre.
        double dx = player.method_23317() - field_11867.method_10263() - 0.5, dy = player.method_23318() - field_11867.method_10264() - 0.5,
                dz = player.method_23321() - field_11867.method_10260() - 0.5;
        return !method_11015() && dx * dx + dy * dy + dz * dz <= 64.0;
    }
    @Override
    public class_2561 method_5476() { return method_17823(); }
    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) { return method_5465(syncId, playerInventory); }
}
