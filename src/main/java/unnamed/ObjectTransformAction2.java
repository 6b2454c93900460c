/*
 * Records an "ObjectTransform" event that keeps both the transform before the move, scale or
 * rotation and the transform after it.
 */
package unnamed;

/** Moves, scales or rotates an object from one transform to another. */
public final class ObjectTransformAction2 extends TypedEvent {
    public final String objectId;
    public final Transform from;
    public final Transform to;

    public ObjectTransformAction2(long timestamp, String objectId, Transform from, Transform to) {
        super("ObjectTransform", timestamp);
        this.objectId = objectId;
        this.from = from;
        this.to = to;
    }
}
