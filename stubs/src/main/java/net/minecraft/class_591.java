// Stand-in for Minecraft's PlayerEntityModel: the body and its outer layers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the body and six outer layers, all toggled together; Minecraft's model also has head, arms
 * and legs.
 */
public class class_591<T extends class_1309> {
    public final class_630 body = new class_630();
    public final class_630 field_3394 = new class_630();
    public final class_630 field_3483 = new class_630();
    public final class_630 field_3482 = new class_630();
    public final class_630 field_3479 = new class_630();
    public final class_630 field_3484 = new class_630();
    public final class_630 field_3486 = new class_630();

    public void method_2805(boolean visible) {
        for (class_630 part : new class_630[]{body, field_3394, field_3483, field_3482, field_3479, field_3484, field_3486}) {
            part.field_3665 = visible;
        }
    }
    public Map<String, Boolean> visibleParts() {
        Map<String, Boolean> parts = new LinkedHashMap<>();
        parts.put("body", body.field_3665);
        parts.put("hat", field_3394.field_3665);
        parts.put("jacket", field_3483.field_3665);
        parts.put("leftPants", field_3482.field_3665);
        parts.put("rightPants", field_3479.field_3665);
        parts.put("leftSleeve", field_3484.field_3665);
        parts.put("rightSleeve", field_3486.field_3665);
        return parts;
    }
}
