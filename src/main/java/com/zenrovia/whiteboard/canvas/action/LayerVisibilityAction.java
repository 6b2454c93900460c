/*
 * Carries a visibility change for one layer under the "LayerVisibility" tag: the layer id and the
 * new visible flag.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerVisibilityAction extends CanvasAction {
    private final String layerId;
    private final boolean visible;

    public LayerVisibilityAction(long timestamp, String layerId, boolean visible) {
        super("LayerVisibility", timestamp);
        this.layerId = layerId;
        // The flag holds the resulting state rather than a request to toggle.
        this.visible = visible;
    }

    public String getLayerId() {
        return layerId;
    }

    public boolean isVisible() {
        return visible;
    }
}
