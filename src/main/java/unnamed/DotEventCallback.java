/*
 * Stores the owner as a plain Object and declares no event methods of its own.
 */
package unnamed;

/**
 * Dot-to-dot event listener that carries the activity owning the view; the view updates that
 * activity's progress views through it.
 */
public final class DotEventCallback implements DotEventListener {
    public final Object owner;

    public DotEventCallback(Object owner) {
        this.owner = owner;
    }
}
