/*
 * Mutable collector whose fields start at Java defaults (0, false, null) until set. The two lists
 * are final and start empty, and Stroke takes them over as they are.
 */
package unnamed;

import java.util.ArrayList;

/** A stroke being collected from drawing events: its brush, points (x, y, pressure) and their times. */
public final class StrokeBuilder {
    public int color;
    public float width;
    public float opacity;
    public float smoothing;
    public boolean eraser;
    public boolean glow;
    public String brushName;
    public boolean pressureSensitive;
    public long startTime;
    public final ArrayList<float[]> points = new ArrayList<>();
    public final ArrayList<Long> timestamps = new ArrayList<>();
}
