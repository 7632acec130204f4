// Stand-in for Minecraft's Text: a literal string, or a translation key standing as its own text.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }
    public static class_2561 method_43470(String string) { return new class_2561(string); }
    /** translatable: here its text is the key. */
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    /** getString: the literal, or the key of a translatable text. */
    public String method_10851() { return string; }
    @Override
    public String toString() { return string; }
}
