// Stand-in for DataFixerUpper's MapCodec: here it only builds a value from its settings.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<Object, ? extends A> factory;

    public MapCodec(Function<Object, ? extends A> factory) {
        this.factory = factory;
    }
    public A decode(Object settings) {
        return factory.apply(settings);
    }
}
