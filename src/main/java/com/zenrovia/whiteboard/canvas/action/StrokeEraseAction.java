/*
 * Records a stroke erase under the "StrokeErase" tag, listing the erased stroke ids together with
 * one layer id.
 */
package com.zenrovia.whiteboard.canvas.action;

import java.util.List;

public class StrokeEraseAction extends CanvasAction {
    private final List<String> erasedStrokeIds;
    private final String layerId;

    public StrokeEraseAction(long timestamp, List<String> erasedStrokeIds, String layerId) {
        super("StrokeErase", timestamp);
        // The list is kept by reference and returned as is by getErasedStrokeIds, so later changes
        // to it show through; an empty list is accepted.
        this.erasedStrokeIds = erasedStrokeIds;
        this.layerId = layerId;
    }

    public List<String> getErasedStrokeIds() {
        return erasedStrokeIds;
    }

    public String getLayerId() {
        return layerId;
    }
}
