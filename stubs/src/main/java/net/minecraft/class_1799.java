// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public void method_7934(int amount) { this.count -= amount; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7914() { return method_7909().method_7882(); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }
    /** encode: the item's id and the count, into the given compound. */
    public class_2487 encode(class_7225.class_7874 registries, class_2487 nbt) {
        // Writes only the id and count; Minecraft's codec also writes the stack's components.
        nbt.putString("id", class_7923.field_41178.method_10221(item).toString());
        nbt.putInt("count", count);
        return nbt;
    }
    /** fromNbt: the stack a compound holds, if its item is registered. */
    public static Optional<class_1799> fromNbt(class_7225.class_7874 registries, class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(nbt.getString("id")));
        return item == null ? Optional.empty() : Optional.of(new class_1799(item, nbt.getInt("count")));
    }
    @Override
    public String toString() { return count + " " + method_7909(); }
}
