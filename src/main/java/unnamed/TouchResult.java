/*
 * An immutable outcome value. The shared NONE and ERROR carry no dot and differ only in the error
 * flag, while a connection result carries the dot it reached.
 */
package unnamed;

/**
 * Outcome of a touch on the dot-to-dot view: nothing in range, the wrong dot, or a connected dot.
 */
public final class TouchResult {
    public static final TouchResult NONE = new TouchResult(null, false, false);
    public static final TouchResult ERROR = new TouchResult(null, false, true);

    /**
     * dot is typed as Object, so readers cast it to the dot type they expect.
     */
    public final Object dot;
    public final boolean connected;
    public final boolean error;

    public TouchResult(Object dot, boolean connected, boolean error) {
        this.dot = dot;
        this.connected = connected;
        this.error = error;
    }
}
