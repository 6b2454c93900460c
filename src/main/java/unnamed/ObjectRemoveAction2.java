/*
 * Records an "ObjectRemove" event; unlike its siblings, the constructor takes the object id before
 * the timestamp.
 */
package unnamed;

/** Removes an object. */
public final class ObjectRemoveAction2 extends TypedEvent {
    public final String objectId;

    public ObjectRemoveAction2(String objectId, long timestamp) {
        super("ObjectRemove", timestamp);
        this.objectId = objectId;
    }
}
