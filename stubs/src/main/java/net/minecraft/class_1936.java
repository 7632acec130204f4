// Stand-in for Minecraft's WorldAccess.
package net.minecraft;

/**
 * Only placement and tick scheduling are declared; Minecraft's WorldAccess has far more, such as
 * sounds and game events.
 */
public interface class_1936 extends class_1922 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    void method_39281(class_2338 pos, class_3611 fluid, int delay);
    void method_39279(class_2338 pos, class_2248 block, int delay);
}
