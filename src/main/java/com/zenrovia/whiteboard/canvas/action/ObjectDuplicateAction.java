/*
 * Describes copying an object under the "ObjectDuplicate" tag, naming the source id, the id for
 * the copy and the copy's ObjectTransform.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.ObjectTransform;

public class ObjectDuplicateAction extends CanvasAction {
    private final String sourceObjectId;
    private final String newObjectId;
    private final ObjectTransform transform;

    public ObjectDuplicateAction(long timestamp, String sourceObjectId, String newObjectId, ObjectTransform transform) {
        super("ObjectDuplicate", timestamp);
        // The source and new ids are separate fields, and nothing here checks that they differ.
        this.sourceObjectId = sourceObjectId;
        this.newObjectId = newObjectId;
        // The transform is kept by reference, not copied.
        this.transform = transform;
    }

    public String getSourceObjectId() {
        return sourceObjectId;
    }

    public String getNewObjectId() {
        return newObjectId;
    }

    public ObjectTransform getTransform() {
        return transform;
    }
}
