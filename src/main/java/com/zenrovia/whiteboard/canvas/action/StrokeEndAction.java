/*
 * Closes a stroke under the "StrokeEnd" tag, giving the stroke id and the final LogicalPoint.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.LogicalPoint;

public class StrokeEndAction extends CanvasAction {
    private final String strokeId;
    private final LogicalPoint point;

    public StrokeEndAction(long timestamp, String strokeId, LogicalPoint point) {
        super("StrokeEnd", timestamp);
        this.strokeId = strokeId;
        // The point is kept by reference, and nothing here checks that a matching
        // StrokeStartAction exists for this id.
        this.point = point;
    }

    public String getStrokeId() {
        return strokeId;
    }

    public LogicalPoint getPoint() {
        return point;
    }
}
