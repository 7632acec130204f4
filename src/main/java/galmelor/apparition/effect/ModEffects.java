package galmelor.apparition.effect;

import galmelor.apparition.Apparition;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * The mod's two status effects. Their rules live where they are read (ServerTickEvent,
 * LivingEntityMixin, the blocks and the mixins), so each is only a category and a colour.
 */
public class ModEffects {
    public static final class_6880<class_1291> ABSTRACTION = register("abstraction", class_4081.field_18273, 0x7FD4E8);
    public static final class_6880<class_1291> MOLECULAR_INSTABILITY = register("molecular_instability", class_4081.field_18272, 0x9B3FD6);

    private static class_6880<class_1291> register(String name, class_4081 category, int color) {
        return class_2378.method_47985(class_7923.field_41174, Apparition.mod_id(name), new class_1291(category, color) {});
    }

    public static void initialize() {
        // Calling this loads the class, which runs the registrations above.
    }
}
