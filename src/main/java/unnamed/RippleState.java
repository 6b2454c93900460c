/*
 * Keeps reusable arrays, paths and the stroke renderer for the recursive patterns, plus two static
 * builders that append a Koch edge or a Sierpinski triangle to a path.
 */
package unnamed;

import android.graphics.Path;

/** Scratch state of the tree, snowflake and Sierpinski patterns. */
public final class RippleState {
    public float[] branchX;
    public float[] branchY;
    public float[] branchAngle;
    public float[] branchLength;
    public int[] branchDepth;
    public ParticleRenderer stroke;
    public Path path;
    public float[] pointX;
    public float[] pointY;
    public RippleConfig config;

    /**
     * Appends a Koch curve from (x1, y1) to (x2, y2), with the path already at (x1, y1). Each level
     * replaces a segment by four, with a bump of 60 degrees on the middle third.
     */
    public static void addFractalEdge(Path path, float x1, float y1, float x2, float y2, int depth) {
        // Depth 0 draws the straight segment; depth n appends 4^n segments, so depth 5 already
        // adds 1024.
        if (depth <= 0) {
            path.lineTo(x2, y2);
            return;
        }
        float dx = (x2 - x1) / 3f;
        float dy = (y2 - y1) / 3f;
        float ax = x1 + dx, ay = y1 + dy;
        float bx = x1 + 2 * dx, by = y1 + 2 * dy;
        double cos = Math.cos(Math.PI / 3), sin = Math.sin(Math.PI / 3);
        float px = ax + (float) (dx * cos - dy * sin);
        // The apex is the first third turned by 60 degrees about the first division point. From
        // (0,0) to (3,0) this gives a=(1,0), b=(2,0) and an apex at (1.5, 0.866).
        float py = ay + (float) (dx * sin + dy * cos);
        addFractalEdge(path, x1, y1, ax, ay, depth - 1);
        addFractalEdge(path, ax, ay, px, py, depth - 1);
        addFractalEdge(path, px, py, bx, by, depth - 1);
        addFractalEdge(path, bx, by, x2, y2, depth - 1);
    }

    /** Adds a Sierpinski triangle of the given depth: at depth 0, the triangle itself. */
    public static void addFractalTriangle(Path path, float x0, float y0, float x1, float y1,
                                          float x2, float y2, int depth) {
        // Each leaf starts its own closed subpath with moveTo, so depth n adds 3^n separate
        // triangles.
        if (depth <= 0) {
            path.moveTo(x0, y0);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            path.close();
            return;
        }
        float ax = (x0 + x1) / 2f, ay = (y0 + y1) / 2f;
        float bx = (x1 + x2) / 2f, by = (y1 + y2) / 2f;
        float cx = (x2 + x0) / 2f, cy = (y2 + y0) / 2f;
        // Only the three corner triangles recurse; the middle triangle of the three midpoints is
        // never drawn, which leaves the hole.
        addFractalTriangle(path, x0, y0, ax, ay, cx, cy, depth - 1);
        addFractalTriangle(path, ax, ay, x1, y1, bx, by, depth - 1);
        addFractalTriangle(path, cx, cy, bx, by, x2, y2, depth - 1);
    }
}
