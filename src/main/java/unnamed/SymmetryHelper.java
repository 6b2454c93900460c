/*
 * Stateless geometry for symmetry drawing. mirrorPoints works from the point's offset to the fixed
 * centre and keeps the point's pressure on every copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Copies of a stroke point around the canvas centre (500, 500) for the symmetry modes. */
public final class SymmetryHelper {
    public final int maxSegments;

    public SymmetryHelper(int maxSegments) {
        this.maxSegments = maxSegments;
    }

    /** The other points that the symmetry draws for this one, without the point itself. */
    public static List<PointSample> mirrorPoints(PointSample p, SymmetryConfig config) {
        ArrayList<PointSample> out = new ArrayList<>();
        // Mode 1, unknown modes and a null config all give an empty list, so only the original
        // point is drawn.
        if (config == null || (config.mode != 2 && config.mode != 3)) return out;
        float cx = 500f, cy = 500f;
        float dx = p.x - cx, dy = p.y - cy;
        double step = 2.0 * Math.PI / config.segments;
        // Kaleidoscope adds the reflection across the horizontal line through the centre, plus one
        // reflection per rotation below. That makes 2 × segments − 1 copies in all, for example 7
        // for 4 segments, against 3 for mandala.
        if (config.mode == 3) out.add(new PointSample(cx + dx, cy - dy, p.pressure));
        for (int i = 1; i < config.segments; i++) {
            float cos = (float) Math.cos(step * i), sin = (float) Math.sin(step * i);
            // Each copy is a rotation by i × 360/segments degrees: with 4 segments, (600, 500)
            // gives about (500, 600), (400, 500) and (500, 400).
            out.add(new PointSample(cx + dx * cos - dy * sin, cy + dx * sin + dy * cos, p.pressure));
            if (config.mode == 3) {
                out.add(new PointSample(cx + dx * cos + dy * sin, cy + dx * sin - dy * cos, p.pressure));
            }
        }
        return out;
    }
}
