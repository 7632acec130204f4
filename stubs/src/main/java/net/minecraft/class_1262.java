// Stand-in for Minecraft's Inventories: writes a list of stacks into a compound as "Items", each with its "Slot", and reads them back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    /** writeNbt. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                class_2487 item = new class_2487();
                item.putByte("Slot", (byte) slot);
                items.add(stacks.get(slot).encode(registries, item));
            }
        }
        nbt.put("Items", items);
        return nbt;
    }
    /** readNbt. */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        for (class_2487 item : nbt.getList("Items")) {
            int slot = item.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.fromNbt(registries, item).orElse(class_1799.field_8037));
            }
        }
    }
}
