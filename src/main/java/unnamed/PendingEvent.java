/*
 * Immutable pair of a type code and an untyped payload. Readers must cast payload according to
 * type.
 */
package unnamed;

/** One entry in a layer's drawing order: 1 a fill, 2 a stroke id, 3 a smudge. */
public final class PendingEvent {
    public final int type;
    public final Object payload;

    public PendingEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
