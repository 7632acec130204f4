// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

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
    @Override
    public String toString() { return count + " " + method_7909(); }
}
