// Stand-in for Minecraft's WorldRenderer: counts how often its chunks are rebuilt.
package net.minecraft;

public class class_761 {
    public int reloads;

    public void method_3279() { reloads++; }
}
