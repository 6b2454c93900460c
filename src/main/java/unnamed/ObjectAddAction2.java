/*
 * Records placing an object as an "ObjectAdd" event; later flip, transform, reorder, duplicate and
 * remove events refer back to it by objectId.
 */
package unnamed;

/** Places an object (image, sticker, shape or text) showing a stored resource. */
public final class ObjectAddAction2 extends TypedEvent {
    public final String objectId;
    /**
     * Names the stored resource to show, not the image data itself.
     */
    public final String resourceRef;
    public final String layerId;
    public final Transform transform;
    public final String objectType;

    public ObjectAddAction2(long timestamp, String objectId, String resourceRef, String layerId, Transform transform, String objectType) {
        super("ObjectAdd", timestamp);
        this.objectId = objectId;
        this.resourceRef = resourceRef;
        this.layerId = layerId;
        this.transform = transform;
        this.objectType = objectType;
    }
}
