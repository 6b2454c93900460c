/*
 * Mutable placement record for a canvas object; every field is a primitive, so copy yields a fully
 * independent transform that can be edited while the original stays as it was.
 */
package com.zenrovia.whiteboard.canvas.model;

/**
 * Placement of a canvas object: center (x, y) and size in logical units, rotation in degrees,
 * scale and mirror flags.
 */
public class ObjectTransform {

    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;
    private float scaleX;
    private float scaleY;
    private boolean flipH;
    private boolean flipV;

    /**
     * Seven floats come before the two flags, so swapped x and y, or width and height, compile
     * without error; callers must keep this order.
     */
    public ObjectTransform(float x, float y, float width, float height, float rotation,
                           float scaleX, float scaleY, boolean flipH, boolean flipV) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flipH = flipH;
        this.flipV = flipV;
    }

    public ObjectTransform copy() {
        // Field-for-field copy in constructor order.
        return new ObjectTransform(x, y, width, height, rotation, scaleX, scaleY, flipH, flipV);
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    /**
     * Scale has no setters, so it changes only by building a new transform, unlike position, size,
     * rotation and flips.
     */
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public boolean isFlipH() { return flipH; }
    public void setFlipH(boolean flipH) { this.flipH = flipH; }
    public boolean isFlipV() { return flipV; }
    public void setFlipV(boolean flipV) { this.flipV = flipV; }
}
