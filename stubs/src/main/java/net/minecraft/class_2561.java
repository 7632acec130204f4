// Stand-in for Minecraft's Text: a literal string or a translation key.
package net.minecraft;

public class class_2561 {
    private final String string;
    private final boolean translatable;

    private class_2561(String string, boolean translatable) {
        this.string = string;
        this.translatable = translatable;
    }
    public static class_2561 method_43470(String string) { return new class_2561(string, false); }
    public static class_2561 method_43471(String key) { return new class_2561(key, true); }
    /** getString: the literal, or the key of a translatable text. */
    public String method_10851() { return string; }
    public boolean isTranslatable() { return translatable; }
    @Override
    public String toString() { return string; }
}
