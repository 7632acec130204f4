// Stand-in for Minecraft's StateManager: every combination of an owner's property values, one state each.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

@SuppressWarnings({"rawtypes", "unchecked"})
public class class_2689<O, S> {
    private final List<S> states = new ArrayList<>();

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new java.util.HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
            S state = factory.apply(owner, combination);
            table.put(combination, state);
            states.add(state);
        }
        for (S state : states) {
            ((class_2680) state).table = (Map) table;
        }
    }
    public S method_11664() { return states.get(0); }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                // Only duplicate names are rejected here; the game also rejects a property with
                // fewer than two values or a name outside lowercase letters, digits and
                // underscores.
                if (properties.stream().anyMatch(p -> p.method_11899().equals(property.method_11899()))) {
                    throw new IllegalArgumentException(owner + " has duplicate property " + property);
                }
                properties.add(property);
            }
            return this;
        }
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
