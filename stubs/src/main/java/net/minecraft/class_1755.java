// Stand-in for Minecraft's BucketItem.
package net.minecraft;

/**
 * Has no use behaviour; Minecraft's bucket picks up or places fluid.
 */
public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }
}
