package com.zenrovia.whiteboard.canvas.model;

/**
 * Configuration for symmetry modes (mandala, kaleidoscope).
 * Immutable.
 */
public class SymmetryConfig {

    public enum SymmetryMode {
        NONE,
        MANDALA,
        KALEIDOSCOPE
    }

    private final SymmetryMode mode;
    private final int segments;
    private final float centerX;
    private final float centerY;

    public SymmetryConfig(SymmetryMode mode, int segments, float centerX, float centerY) {
        this.mode = mode;
        // Segments are clamped to 2..32, so 1 becomes 2 and 40 becomes 32.
        this.segments = Math.max(2, Math.min(32, segments));
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public static SymmetryConfig none() {
        // Every preset centers at (500, 500). NONE keeps 6 segments but reports 0 transforms.
        return new SymmetryConfig(SymmetryMode.NONE, 6, 500f, 500f);
    }

    public static SymmetryConfig mandala(int segments) {
        return new SymmetryConfig(SymmetryMode.MANDALA, segments, 500f, 500f);
    }

    public static SymmetryConfig kaleidoscope(int segments) {
        return new SymmetryConfig(SymmetryMode.KALEIDOSCOPE, segments, 500f, 500f);
    }

    /**
     * True when any symmetry mode other than NONE is active.
     */
    public boolean isActive() {
        return mode != SymmetryMode.NONE;
    }

    /**
     * Number of rotation-only transforms (MANDALA) or mirror+rotate transforms (KALEIDOSCOPE).
     */
    public int getTransformCount() {
        // With 6 segments, MANDALA gives 5 transforms and KALEIDOSCOPE gives 11.
        switch (mode) {
            case MANDALA:
                return segments - 1;    // rotations only (segments includes the "source")
            case KALEIDOSCOPE:
                return segments * 2 - 1; // mirrors + rotations (minus the source)
            default:
                return 0;
        }
    }

    public SymmetryMode getMode() {
        return mode;
    }

    public int getSegments() {
        return segments;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }
}
