/*
 * Holds one config, one stroke renderer and one path reused by several patterns, plus the tunnel
 * phase and polygon sides that persist between frames.
 */
package unnamed;

import android.graphics.Path;

/** Shared drawing state of the ring, tunnel, spiral, curve and wave patterns. */
public final class RipplePainter {
    public final RippleConfig config;
    public final ParticleRenderer stroke = new ParticleRenderer();
    public final Path path = new Path();
    /** Tunnel phase, from 0 to 10, carried between frames. */
    public float phase;
    /** Sides of each tunnel polygon. */
    public int sides = 6;

    public RipplePainter(RippleConfig config) {
        this.config = config;
    }

    /** Builds an Archimedean spiral of six turns, r = growth * angle, rotated by rotation. */
    public static void buildSpiral(Path path, float centerX, float centerY, float growth, float rotation) {
        // The path is cleared first, so the same Path can be rebuilt on every frame.
        path.reset();
        int steps = 720;
        for (int i = 0; i <= steps; i++) {
            // 720 steps over 12π give 3 degrees per step; the last point sits at angle 12π, a
            // radius of about 37.7 times growth.
            float angle = (float) (i * 12 * Math.PI / steps);
            float radius = growth * angle;
            // rotation turns the points but not the radius, so the spiral spins without growing.
            float x = centerX + (float) Math.cos(angle + rotation) * radius;
            float y = centerY + (float) Math.sin(angle + rotation) * radius;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
    }
}
