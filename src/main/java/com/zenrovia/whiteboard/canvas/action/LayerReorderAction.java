/*
 * Describes moving a layer under the "LayerReorder" tag, keeping both its old and its new
 * position.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerReorderAction extends CanvasAction {
    private final String layerId;
    private final int fromIndex;
    private final int toIndex;

    public LayerReorderAction(long timestamp, String layerId, int fromIndex, int toIndex) {
        super("LayerReorder", timestamp);
        this.layerId = layerId;
        // Both indexes are kept as given, so a move from 2 to 0 gives fromIndex 2 and toIndex 0,
        // with no check that they differ.
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    public String getLayerId() {
        return layerId;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }
}
