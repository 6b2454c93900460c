/*
 * Process-wide registry created once, when the class loads, and shared through instance. Its
 * CopyOnWriteArrayList lets iteration see a snapshot while listeners are added or removed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public static final ListenerRegistry instance;

    /**
     * Thread-safe list of listeners.
     */
    public final CopyOnWriteArrayList listeners;

    static {
        instance = new ListenerRegistry();
    }

    public ListenerRegistry() {
        listeners = new CopyOnWriteArrayList();
    }
}
