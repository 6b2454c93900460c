/*
 * Opens a stroke under the "StrokeStart" tag, recording its id, the layer it is drawn on, the
 * BrushConfig, the first LogicalPoint and an optional group id.
 */
package com.zenrovia.whiteboard.canvas.action;

import com.zenrovia.whiteboard.canvas.model.BrushConfig;
import com.zenrovia.whiteboard.canvas.model.LogicalPoint;

public class StrokeStartAction extends CanvasAction {
    private final String strokeId;
    private final String layerId;
    private final BrushConfig brush;
    private final LogicalPoint point;
    private final String groupId;

    /**
     * This five-argument form is for a stroke with no group: it delegates to the full constructor
     * with groupId set to null.
     */
    public StrokeStartAction(long timestamp, String strokeId, String layerId, BrushConfig brush, LogicalPoint point) {
        this(timestamp, strokeId, layerId, brush, point, null);
    }

    public StrokeStartAction(long timestamp, String strokeId, String layerId, BrushConfig brush, LogicalPoint point, String groupId) {
        super("StrokeStart", timestamp);
        this.strokeId = strokeId;
        this.layerId = layerId;
        this.brush = brush;
        this.point = point;
        // A null groupId is stored as is and means the stroke belongs to no group.
        this.groupId = groupId;
    }

    public String getStrokeId() {
        return strokeId;
    }

    public String getLayerId() {
        return layerId;
    }

    public BrushConfig getBrush() {
        return brush;
    }

    public LogicalPoint getPoint() {
        return point;
    }

    /**
     * Returns null when the action was built with the five-argument constructor, so callers need
     * to handle a stroke with no group.
     */
    public String getGroupId() {
        return groupId;
    }
}
