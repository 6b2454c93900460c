/*
 * Names the layer to remove, by id, under the "LayerRemove" tag, and carries no index or layer
 * contents.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerRemoveAction extends CanvasAction {
    private final String layerId;

    public LayerRemoveAction(long timestamp, String layerId) {
        super("LayerRemove", timestamp);
        this.layerId = layerId;
    }

    public String getLayerId() {
        return layerId;
    }
}
