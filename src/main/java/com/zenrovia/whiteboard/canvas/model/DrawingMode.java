package com.zenrovia.whiteboard.canvas.model;

/**
 * Drawing mode that determines how a stroke is rendered.
 */
public enum DrawingMode {
    NORMAL,
    GLOW;

    /**
     * A null or unrecognised name falls back to NORMAL instead of throwing. Matching is
     * case-sensitive, so "glow" yields NORMAL.
     */
    public static DrawingMode fromString(String value) {
        if (value == null) return NORMAL;
        try {
            return DrawingMode.valueOf(value);
        } catch (IllegalArgumentException e) {
            return NORMAL;
        }
    }
}
