package com.zenrovia.whiteboard.canvas.model;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Encapsulates one stroke with its points, brush, and cached derived data.
 * <p>
 * Derived data (path, bounding box) is lazily computed and cached.
 * On finalization, points are released for constant-width, non-glow brushes.
 */
public class StrokeData {

    private final String strokeId;
    private final BrushConfig brush;
    private List<LogicalPoint> points;
    private boolean erased;

    // Layer assignment
    private String layerId;

    // Lifecycle
    private boolean finalized;
    /**
     * Once true, points is an immutable empty list. addPoint or addPoints then throws
     * UnsupportedOperationException.
     */
    private boolean pointsReleased;

    // Cached derived data
    private Path cachedPath;
    private RectF boundingBox;

    public StrokeData(String strokeId, BrushConfig brush) {
        this.strokeId = strokeId;
        this.brush = brush;
        this.erased = false;
        this.finalized = false;
        this.pointsReleased = false;
        this.points = new ArrayList<>();
    }

    public StrokeData(String strokeId, BrushConfig brush, int initialCapacity) {
        this.strokeId = strokeId;
        this.brush = brush;
        this.erased = false;
        this.finalized = false;
        this.pointsReleased = false;
        this.points = new ArrayList<>(initialCapacity);
    }

    /**
     * Add a single point and invalidate cached derived data.
     */
    public void addPoint(LogicalPoint point) {
        // Every addition drops the cached path and bounds, which are rebuilt on the next read.
        points.add(point);
        invalidateCache();
    }

    /**
     * Add multiple points at once.
     */
    public void addPoints(List<LogicalPoint> newPoints) {
        points.addAll(newPoints);
        invalidateCache();
    }

    /**
     * Mark stroke as complete. Pre-builds the path and computes bounding box.
     * Releases point data for constant-width, non-glow brushes.
     */
    public void finalizeStroke() {
        // The path and bounds must be cached before the points can be dropped below, because both
        // are built from the points.
        this.finalized = true;
        // Build and cache path + bounding box
        getOrBuildPath();
        getBoundingBox();

        // Pressure and glow strokes keep their points. Any other stroke renders from the cached
        // path alone.
        if (brush.isPressureSensitive() || brush.getDrawingMode() == DrawingMode.GLOW) {
            // Pressure and glow rendering still need the points
            if (points instanceof ArrayList) {
                ((ArrayList<LogicalPoint>) points).trimToSize();
            }
        } else {
            // The cached path is enough for rendering
            this.points = Collections.emptyList();
            this.pointsReleased = true;
        }
    }

    /**
     * Get the cached Path for rendering, building it if needed.
     */
    public Path getOrBuildPath() {
        if (cachedPath != null) return cachedPath;

        cachedPath = new Path();
        // An empty stroke yields an empty path. Its bounds are then an empty rect grown by the
        // margin.
        if (points.isEmpty()) return cachedPath;

        // Each segment uses the previous point as control and ends at the midpoint. For
        // (0,0),(10,0),(10,10) this gives quadTo(0,0,5,0), quadTo(10,0,10,5), then lineTo(10,10).
        // A single point produces only a moveTo.
        cachedPath.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            LogicalPoint prev = points.get(i - 1);
            LogicalPoint curr = points.get(i);
            // Quadratic Bézier smoothing
            float cpx = (prev.x + curr.x) / 2f;
            float cpy = (prev.y + curr.y) / 2f;
            cachedPath.quadTo(prev.x, prev.y, cpx, cpy);
        }
        // Line to last point
        if (points.size() > 1) {
            LogicalPoint last = points.get(points.size() - 1);
            cachedPath.lineTo(last.x, last.y);
        }

        return cachedPath;
    }

    /**
     * Get the cached bounding box, computing it if needed.
     */
    public RectF getBoundingBox() {
        if (boundingBox != null) return boundingBox;

        boundingBox = new RectF();
        Path path = getOrBuildPath();
        path.computeBounds(boundingBox, true);

        // Expand bounds by half the stroke width
        float margin = -(brush.getSize() / 2f);
        // A negative inset grows the rect. With size 8 the margin is -4, so a 0..100 box becomes
        // -4..104.
        boundingBox.inset(margin, margin);

        return boundingBox;
    }

    /**
     * Release point data and the cached path to free memory.
     */
    public void releaseMemory() {
        // The bounding box stays cached. A later getOrBuildPath builds from the empty list and
        // returns an empty path.
        this.points = Collections.emptyList();
        this.pointsReleased = true;
        this.cachedPath = null;
    }

    private void invalidateCache() {
        this.cachedPath = null;
        this.boundingBox = null;
    }

    // ── Getters ──

    public String getStrokeId() {
        return strokeId;
    }

    public BrushConfig getBrush() {
        return brush;
    }

    public List<LogicalPoint> getPoints() {
        // Returns the live list, not a copy. After release it is the immutable empty list.
        return points;
    }

    public boolean isErased() {
        return erased;
    }

    public void setErased(boolean erased) {
        this.erased = erased;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public boolean isPointsReleased() {
        return pointsReleased;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }
}
