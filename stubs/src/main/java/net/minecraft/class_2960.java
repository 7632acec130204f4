// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
    }
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }
    /** of("namespace:path"); without a colon the namespace is minecraft. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }
    @Override
    public String toString() { return namespace + ":" + path; }
}
