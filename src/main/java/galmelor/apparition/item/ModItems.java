/*
 * Registers the mod's four items in the item registry under the mod's namespace, in field order,
 * as the class loads. Both eyes stack to one and carry a rarity, while the placeholder stacks to
 * three.
 */
package galmelor.apparition.item;

import java.util.ArrayList;
import java.util.List;

import galmelor.apparition.Apparition;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * A shared mutable list that starts empty; it is declared first, so it exists before any item
     * field is set.
     */
    public static final List<class_1935> BLACKLIST = new ArrayList<>();

    public static final class_1792 PLACEHOLDER = register(
            "placeholder",
            new class_1792(new class_1792.class_1793().method_7889(3))
    );

    public static final class_1792 ICON = register(
            "icon",
            new class_1792(new class_1792.class_1793())
    );

    public static final class_1792 APPARITIVE_EYE = register(
            "apparitive_eye",
            new ApparitiveEyeItem(new class_1792.class_1793().method_7894(class_1814.field_8903).method_7889(1))
    );
    public static final class_1792 UNSTABLE_EYE = register(
            "unstable_eye",
            new UnstableEyeItem(new class_1792.class_1793().method_7894(class_1814.field_8903).method_7889(1))
    );

    /**
     * Returns the same instance with its own type T, so fields can keep the subclass type.
     */
    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, Apparition.mod_id(name), item);
    }

    public static void initialize() {
        // Calling this loads the class, which runs the static registration above.
    }
}
