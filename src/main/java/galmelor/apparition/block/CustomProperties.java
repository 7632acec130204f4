/*
 * Declares UNSTABLE, a class_2746 property created under the name "unstable".
 */
package galmelor.apparition.block;

import net.minecraft.class_2746;

public class CustomProperties {
    public static final class_2746 UNSTABLE = class_2746.method_11825("unstable");
}
