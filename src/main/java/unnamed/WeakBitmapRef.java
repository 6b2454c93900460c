/*
 * owner.get() returns null once the screen has been collected, so callers must check for null
 * before use.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** The screen a draft manager saves for, held weakly so the manager does not keep it alive. */
public final class WeakBitmapRef {
    public final WeakReference<Object> owner;

    public WeakBitmapRef(Object owner) {
        this.owner = new WeakReference<>(owner);
    }
}
