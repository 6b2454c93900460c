/*
 * Records a transform change for one object under the "ObjectTransform" tag, holding both the
 * transform before the change and the one after it.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.ObjectTransform;

public class ObjectTransformAction extends CanvasAction {
    private final String objectId;
    private final ObjectTransform from;
    private final ObjectTransform to;

    public ObjectTransformAction(long timestamp, String objectId, ObjectTransform from, ObjectTransform to) {
        super("ObjectTransform", timestamp);
        this.objectId = objectId;
        this.from = from;
        // Both from and to are stored as references, neither copied nor compared, so identical
        // values still give a valid action.
        this.to = to;
    }

    public String getObjectId() {
        return objectId;
    }

    public ObjectTransform getFrom() {
        return from;
    }

    public ObjectTransform getTo() {
        return to;
    }
}
