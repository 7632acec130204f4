// Stand-in for Minecraft's ClientWorld: a client's copy of the world, holding players under the server's ids.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
