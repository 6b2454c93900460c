/*
 * Mutable per-layer record: the id and name stay fixed, while position, visibility, lock and
 * opacity change in place through setters.
 */
package com.zenrovia.whiteboard.canvas.model;

/**
 * Compiled state of one layer. A new layer is visible, unlocked and fully opaque.
 */
public class LayerData {

    private final String layerId;
    private final String name;
    /**
     * Can change after creation, so a layer's position is updated on the same object.
     */
    private int index;
    private boolean visible = true;
    private boolean locked = false;
    private float opacity = 1.0f;

    public LayerData(String layerId, String name, int index) {
        this.layerId = layerId;
        this.name = name;
        this.index = index;
    }

    public String getLayerId() { return layerId; }
    public String getName() { return name; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public float getOpacity() { return opacity; }
    /**
     * Takes any float; nothing here keeps it within 0 to 1.
     */
    public void setOpacity(float opacity) { this.opacity = opacity; }
}
