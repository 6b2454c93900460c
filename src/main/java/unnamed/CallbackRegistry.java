package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {

    /**
     * Copy-on-write, so iterating the listeners tolerates concurrent adds and removes.
     */
    public final CopyOnWriteArrayList listeners;
    public Object target;
    public StateCallback parent;
    public boolean active;
    public int count;

    public CallbackRegistry(boolean active) {
        this.active = active;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * A plain target starts inactive, while a CallbackOwner target starts active.
     */
    public CallbackRegistry(Object target, int count) {
        this(false);
        this.count = count;
        this.target = target;
    }

    public CallbackRegistry(CallbackOwner owner, int count) {
        this(true);
        this.count = count;
        this.target = owner;
    }
}
