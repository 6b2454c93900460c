/*
 * Mutable state of one stroke whose points are added from outside. buildPath and computeBounds
 * turn those points into a Path and a padded RectF, and both results are cached in fields.
 * buildPath returns its cache without looking at the points again, so a cached path reflects the
 * points as they were when it was built.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A stroke as rebuilt from the action log, with its path and bounds cached once it ends. */
public final class StrokeState {
    public final String id;
    public final BrushSettings brush;
    public List<PointSample> points;
    public String layerId;
    public Path cachedPath;
    public RectF cachedBounds;
    public boolean ended;
    public boolean erased;
    public boolean pointsDropped;

    public StrokeState(String id, BrushSettings brush, int capacity) {
        this.id = id;
        this.brush = brush;
        // capacity only sizes the initial list; more points can still be added.
        this.points = new ArrayList<>(capacity);
    }

    /**
     * The path through the points in canvas units: a quadratic curve through each point to the
     * midpoint of the next, as the live preview draws it, ending on the last point.
     */
    public Path buildPath() {
        // A cached path is returned even if the points have changed since; setting cachedPath to
        // null forces a rebuild.
        if (cachedPath != null) return cachedPath;
        Path path = new Path();
        int n = points.size();
        if (n > 0) {
            PointSample first = points.get(0);
            path.moveTo(first.x, first.y);
            for (int i = 1; i < n; i++) {
                PointSample prev = points.get(i - 1), cur = points.get(i);
                // Points (0,0), (10,0) and (20,10) give moveTo(0,0), quadTo(0,0, 5,0) and
                // quadTo(10,0, 15,5), then lineTo(20,10) below.
                path.quadTo(prev.x, prev.y, (prev.x + cur.x) / 2f, (prev.y + cur.y) / 2f);
            }
            PointSample last = points.get(n - 1);
            // A single point still gets a visible dot under a round cap.
            path.lineTo(last.x + (n == 1 ? 0.01f : 0f), last.y);
        }
        // An empty point list still caches an empty path.
        cachedPath = path;
        return path;
    }

    /** Bounds of the points, grown by half the brush size (at least 1) on every side. */
    public RectF computeBounds() {
        RectF r = new RectF();
        boolean any = false;
        for (PointSample p : points) {
            if (!any) {
                r.set(p.x, p.y, p.x, p.y);
                any = true;
            } else {
                r.union(p.x, p.y);
            }
        }
        // Brush size 10 gives a pad of 5, while size 1 gives 0.5, which is raised to 1. With no
        // points the rectangle stays at the origin and only the pad gives it size.
        float pad = Math.max(1f, brush == null ? 1f : brush.size / 2f);
        r.inset(-pad, -pad);
        cachedBounds = r;
        return r;
    }

    /**
     * Unlike buildPath, computeBounds always recomputes and overwrites the cache.
     */
    public RectF getBounds() {
        return cachedBounds != null ? cachedBounds : computeBounds();
    }
}
