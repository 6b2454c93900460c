/*
 * Names one object to remove, by id, under the "ObjectRemove" tag, with no other data about it.
 */
package com.zenrovia.whiteboard.canvas.action;

public class ObjectRemoveAction extends CanvasAction {
    private final String objectId;

    public ObjectRemoveAction(long timestamp, String objectId) {
        super("ObjectRemove", timestamp);
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
