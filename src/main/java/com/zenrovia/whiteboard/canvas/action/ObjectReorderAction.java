/*
 * Describes a change in an object's z-index under the "ObjectReorder" tag, keeping both the old
 * and the new value.
 */
package com.zenrovia.whiteboard.canvas.action;

public class ObjectReorderAction extends CanvasAction {
    private final String objectId;
    private final int fromZIndex;
    private final int toZIndex;

    public ObjectReorderAction(long timestamp, String objectId, int fromZIndex, int toZIndex) {
        super("ObjectReorder", timestamp);
        this.objectId = objectId;
        this.fromZIndex = fromZIndex;
        // Both values are stored as given: a move from 5 to 1 gives fromZIndex 5 and toZIndex 1,
        // with no range or equality check.
        this.toZIndex = toZIndex;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getFromZIndex() {
        return fromZIndex;
    }

    public int getToZIndex() {
        return toZIndex;
    }
}
