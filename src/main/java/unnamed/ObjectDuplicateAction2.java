/*
 * Records an "ObjectDuplicate" event: the object named by sourceObjectId is copied under
 * newObjectId and placed at transform, and later events address the copy by newObjectId.
 */
package unnamed;

/** Copies an object under a new id at a new transform. */
public final class ObjectDuplicateAction2 extends TypedEvent {
    public final String sourceObjectId;
    public final String newObjectId;
    public final Transform transform;

    public ObjectDuplicateAction2(long timestamp, String sourceObjectId, String newObjectId, Transform transform) {
        super("ObjectDuplicate", timestamp);
        this.sourceObjectId = sourceObjectId;
        this.newObjectId = newObjectId;
        this.transform = transform;
    }
}
