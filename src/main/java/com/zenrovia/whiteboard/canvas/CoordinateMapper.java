package com.zenrovia.whiteboard.canvas;

/**
 * Maps between logical canvas coordinates (normalized 0-1000 space) and
 * screen pixel coordinates. Supports pan and zoom transforms.
 * <p>
 * Logical coordinate space: always 0-1000 on each axis.
 * The square canvas is centered in the view and sized to its largest dimension.
 */
public class CoordinateMapper {

    private static final float LOGICAL_SIZE = 1000f;
    private static final float MIN_ZOOM = 0.5f;
    private static final float MAX_ZOOM = 5.0f;

    private float canvasSize;
    private float canvasLeft;
    private float canvasTop;
    private float scaleFactor;

    private float panX = 0;
    private float panY = 0;
    private float zoomLevel = 1.0f;

    public CoordinateMapper() {}

    public void updateViewSize(int width, int height) {
        // Maintain 1:1 square aspect — canvas spans the largest dimension
        canvasSize = Math.max(width, height);

        // Offsets are zero or negative. For example, 1080x1920 gives canvasSize 1920, canvasLeft
        // -420, canvasTop 0 and scaleFactor 1.92.
        canvasLeft = (width - canvasSize) / 2.0f;
        canvasTop = (height - canvasSize) / 2.0f;
        scaleFactor = canvasSize / LOGICAL_SIZE;
    }

    public float screenToLogicalX(float screenX) {
        // Undoes the offset and pan, then divides by the combined scale. scaleFactor is 0 until
        // updateViewSize runs, so results are infinite or NaN before then.
        return (screenX - canvasLeft - panX) / (scaleFactor * zoomLevel);
    }

    public float screenToLogicalY(float screenY) {
        return (screenY - canvasTop - panY) / (scaleFactor * zoomLevel);
    }

    public float logicalToScreenX(float logicalX) {
        // Pan is in screen pixels and is added after zoom, so it does not grow with zoom.
        return logicalX * scaleFactor * zoomLevel + canvasLeft + panX;
    }

    public float logicalToScreenY(float logicalY) {
        return logicalY * scaleFactor * zoomLevel + canvasTop + panY;
    }

    public float getEffectiveScale() {
        return scaleFactor * zoomLevel;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getCanvasLeft() {
        return canvasLeft;
    }

    public float getCanvasTop() {
        return canvasTop;
    }

    public float getCanvasSize() {
        return canvasSize;
    }

    public float getPanX() {
        return panX;
    }

    public float getPanY() {
        return panY;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    public void setPan(float x, float y) {
        this.panX = x;
        this.panY = y;
    }

    public void setZoom(float zoom) {
        // Clamps to 0.5–5.0, so 8 becomes 5.0. Pan is left unchanged.
        this.zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public void reset() {
        panX = 0;
        panY = 0;
        zoomLevel = 1.0f;
    }
}
