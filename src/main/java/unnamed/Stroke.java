/*
 * Immutable view of a StrokeBuilder's values, taken once collection is done.
 */
package unnamed;

import java.util.List;

/** A finished stroke of a parsed drawing, with its points and their times. */
public final class Stroke {
    public final int color;
    public final float width;
    public final float opacity;
    public final float smoothing;
    public final boolean eraser;
    public final boolean glow;
    public final String brushName;
    public final boolean pressureSensitive;
    public final long startTime;
    public final List<float[]> points;
    public final List<Long> timestamps;

    public Stroke(StrokeBuilder builder) {
        color = builder.color;
        width = builder.width;
        opacity = builder.opacity;
        smoothing = builder.smoothing;
        eraser = builder.eraser;
        glow = builder.glow;
        brushName = builder.brushName;
        pressureSensitive = builder.pressureSensitive;
        startTime = builder.startTime;
        // The lists are the builder's own, not copies, so anything added to the builder afterwards
        // shows up in this stroke too.
        points = builder.points;
        timestamps = builder.timestamps;
    }
}
