/*
 * Records an "ObjectFlip" event naming the object and the axis string it is mirrored along.
 */
package unnamed;

/** Flips an object along one axis. */
public final class ObjectFlipAction2 extends TypedEvent {
    public final String objectId;
    /** "horizontal" or "vertical". */
    public final String axis;

    public ObjectFlipAction2(long timestamp, String objectId, String axis) {
        super("ObjectFlip", timestamp);
        this.objectId = objectId;
        this.axis = axis;
    }
}
