/*
 * Adds a batch of LogicalPoints to a stroke under the "StrokeMove" tag, keyed by the stroke id.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.LogicalPoint;

import java.util.List;

public class StrokeMoveAction extends CanvasAction {
    private final String strokeId;
    private final List<LogicalPoint> points;

    public StrokeMoveAction(long timestamp, String strokeId, List<LogicalPoint> points) {
        super("StrokeMove", timestamp);
        this.strokeId = strokeId;
        // The point list is stored and returned by reference, not copied, and an empty or null
        // list is accepted unchecked.
        this.points = points;
    }

    public String getStrokeId() {
        return strokeId;
    }

    public List<LogicalPoint> getPoints() {
        return points;
    }
}
