// Stand-in for Minecraft's EntityRendererFactory.
package net.minecraft;

/**
 * Context holds only the held-item renderer.
 */
public interface class_5617 {
    class class_5618 {
        private final class_759 heldItemRenderer;

        public class_5618(class_759 heldItemRenderer) {
            this.heldItemRenderer = heldItemRenderer;
        }
        public class_759 method_43338() { return heldItemRenderer; }
    }
}
