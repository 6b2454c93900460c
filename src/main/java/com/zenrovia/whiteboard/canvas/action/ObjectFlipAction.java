/*
 * Records a flip of one object under the "ObjectFlip" tag, naming the object id and the axis as a
 * plain string that is not checked here.
 */
package com.zenrovia.whiteboard.canvas.action;

public class ObjectFlipAction extends CanvasAction {
    private final String objectId;
    private final String axis;

    public ObjectFlipAction(long timestamp, String objectId, String axis) {
        super("ObjectFlip", timestamp);
        this.objectId = objectId;
        this.axis = axis;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getAxis() {
        return axis;
    }
}
