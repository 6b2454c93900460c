/*
 * Describes adding a layer under the "LayerAdd" tag, with the layer id, an int index and a name,
 * all final.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerAddAction extends CanvasAction {
    private final String layerId;
    private final int index;
    private final String name;

    public LayerAddAction(long timestamp, String layerId, int index, String name) {
        super("LayerAdd", timestamp);
        this.layerId = layerId;
        // The index is stored as given, and nothing here checks it against any layer count, so a
        // negative value passes through.
        this.index = index;
        this.name = name;
    }

    public String getLayerId() {
        return layerId;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
