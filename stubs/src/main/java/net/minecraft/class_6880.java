// Stand-in for Minecraft's RegistryEntry: a registered value with its key.
package net.minecraft;

public class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    public class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }
    public T comp_349() { return value; }
    public class_2960 id() { return key.method_29177(); }
    @Override
    public String toString() { return "Reference{" + key.method_29177() + "}"; }
}
