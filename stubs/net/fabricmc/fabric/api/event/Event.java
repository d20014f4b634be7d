// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public abstract class Event<T> {
    protected final List<T> handlers = new ArrayList<>();

    public abstract T invoker();

    /**
     * Unlike Fabric API, accepts a null listener.
     */
    public void register(T listener) {
        handlers.add(listener);
    }
}
