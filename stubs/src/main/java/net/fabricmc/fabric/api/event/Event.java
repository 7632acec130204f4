// Stand-in for Fabric API's Event: listeners in registration order behind one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        this.invoker = invokerFactory.apply(listenerArray());
    }
    /**
     * Unlike Fabric, which rejects a null listener and supports phases, this stub accepts null and
     * has no phases.
     */
    public void register(T listener) {
        listeners.add(listener);
        invoker = invokerFactory.apply(listenerArray());
    }
    public T invoker() { return invoker; }

    @SuppressWarnings("unchecked")
    private T[] listenerArray() { return listeners.toArray((T[]) Array.newInstance(type, 0)); }
}
