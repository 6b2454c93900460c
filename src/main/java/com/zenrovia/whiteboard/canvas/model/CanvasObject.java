/*
 * Mutable record of one placed object: its type, resource, layer and opacity are fixed at
 * creation, while its id, transform, stacking order, removed flag and bitmap can change. copy
 * gives a snapshot whose placement can be edited without touching the original.
 */
package com.zenrovia.whiteboard.canvas.model;

import android.graphics.Bitmap;

/**
 * Compiled state of one placed object (image, sticker, shape or text rendered to a bitmap).
 */
public class CanvasObject {

    private String objectId;
    private final String objectType;
    private final String resourceRef;
    private final String layerId;
    private ObjectTransform transform;
    private final float opacity;
    private int zIndex;
    /**
     * Removal is a flag: a removed object keeps all its data, and setRemoved(false) brings it
     * back.
     */
    private boolean removed;
    private Bitmap bitmap;

    public CanvasObject(String objectId, String objectType, String resourceRef, String layerId,
                        ObjectTransform transform, float opacity, int zIndex) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.resourceRef = resourceRef;
        this.layerId = layerId;
        this.transform = transform;
        this.opacity = opacity;
        this.zIndex = zIndex;
    }

    /** Copy with its own transform; the bitmap is shared. */
    public CanvasObject copy() {
        // The copy keeps the same objectId until setObjectId changes it; transform must not be
        // null here, since its copy is taken.
        CanvasObject c = new CanvasObject(objectId, objectType, resourceRef, layerId, transform.copy(), opacity, zIndex);
        c.removed = removed;
        // Sharing the bitmap means a change to its pixels, or recycling it, shows in both objects.
        c.bitmap = bitmap;
        return c;
    }

    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public String getObjectType() { return objectType; }
    public String getResourceRef() { return resourceRef; }
    public String getLayerId() { return layerId; }
    public ObjectTransform getTransform() { return transform; }
    public void setTransform(ObjectTransform transform) { this.transform = transform; }
    public float getOpacity() { return opacity; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public boolean isRemoved() { return removed; }
    public void setRemoved(boolean removed) { this.removed = removed; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
