/*
 * Records an "ObjectReorder" event with both the old and the new z-index; the constructor order is
 * fromZIndex, toZIndex, timestamp, objectId.
 */
package unnamed;

/** Moves an object to another drawing order. */
public final class ObjectReorderAction2 extends TypedEvent {
    public final int fromZIndex;
    public final int toZIndex;
    public final String objectId;

    public ObjectReorderAction2(int fromZIndex, int toZIndex, long timestamp, String objectId) {
        super("ObjectReorder", timestamp);
        this.fromZIndex = fromZIndex;
        this.toZIndex = toZIndex;
        this.objectId = objectId;
    }
}
