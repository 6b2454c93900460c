/*
 * Carries an opacity change for one layer under the "LayerOpacity" tag: the layer id and a float
 * opacity.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerOpacityAction extends CanvasAction {
    private final String layerId;
    private final float opacity;

    public LayerOpacityAction(long timestamp, String layerId, float opacity) {
        super("LayerOpacity", timestamp);
        this.layerId = layerId;
        // The opacity is stored unchecked, and no range such as 0 to 1 is enforced here.
        this.opacity = opacity;
    }

    public String getLayerId() {
        return layerId;
    }

    public float getOpacity() {
        return opacity;
    }
}
