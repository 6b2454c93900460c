/*
 * Describes placing an object under the "ObjectAdd" tag: its id, a resource reference, the layer
 * it goes on, its ObjectTransform and an object type string.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.ObjectTransform;

public class ObjectAddAction extends CanvasAction {
    private final String objectId;
    private final String resourceRef;
    private final String layerId;
    private final ObjectTransform transform;
    private final String objectType;

    /**
     * After the timestamp, three Strings come in a row (objectId, resourceRef, layerId) and
     * objectType comes last; none is checked, so swapped arguments go unnoticed.
     */
    public ObjectAddAction(long timestamp, String objectId, String resourceRef, String layerId, ObjectTransform transform, String objectType) {
        super("ObjectAdd", timestamp);
        this.objectId = objectId;
        this.resourceRef = resourceRef;
        this.layerId = layerId;
        // The transform reference is stored, not copied, so if ObjectTransform is mutable this
        // action shares state with the caller's instance.
        this.transform = transform;
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getResourceRef() {
        return resourceRef;
    }

    public String getLayerId() {
        return layerId;
    }

    public ObjectTransform getTransform() {
        return transform;
    }

    public String getObjectType() {
        return objectType;
    }
}
