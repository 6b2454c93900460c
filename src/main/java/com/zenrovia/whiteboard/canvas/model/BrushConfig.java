/*
 * Holds one brush's settings in final fields, and every with* method and copy() builds a new
 * instance through the six-argument constructor, so an existing instance never changes. The static
 * factory methods return fixed presets keyed by the brush id strings declared here. When a drawing
 * mode is omitted or passed as null, the constructor stores NORMAL instead.
 */
package com.zenrovia.whiteboard.canvas.model;

/**
 * Immutable brush settings; copy-on-modify via the with* methods.
 */
public class BrushConfig {

    /**
     * Brush ids stored in brushId; only pen, pencil, eraser, marker, highlighter and glow have a
     * factory method in this class.
     */
    public static final String BRUSH_PEN = "pen";
    public static final String BRUSH_PENCIL = "pencil";
    public static final String BRUSH_ERASER = "eraser";
    public static final String BRUSH_MARKER = "marker";
    public static final String BRUSH_HIGHLIGHTER = "highlighter";
    public static final String BRUSH_GLOW = "glow";
    public static final String BRUSH_MANDALA = "mandala";
    public static final String BRUSH_KALEIDOSCOPE = "kaleidoscope";

    private final String brushId;
    /**
     * Packed ARGB value, as in PRESET_COLORS; the eraser preset stores fully transparent zero.
     */
    private final int color;
    /**
     * Kept apart from the alpha byte of color and not clamped; the presets use values from 0.3 to
     * 1.0.
     */
    private final float opacity;
    /**
     * Not validated; StrokeData pads its bounding box by half this value on each side.
     */
    private final float size;
    /**
     * When true, or when the mode is GLOW, StrokeData keeps its points after finalizing; otherwise
     * it drops them and keeps only the cached path.
     */
    private final boolean pressureSensitive;
    private final DrawingMode drawingMode;

    /** Preset color palette */
    public static final int[] PRESET_COLORS = {
            0xFF000000, // Black
            0xFFFFFFFF, // White
            0xFFFF0000, // Red
            0xFFFF5722, // Deep Orange
            0xFFFF9800, // Orange
            0xFFFFEB3B, // Yellow
            0xFF4CAF50, // Green
            0xFF2196F3, // Blue
            0xFF3F51B5, // Indigo
            0xFF9C27B0, // Purple
            0xFF795548, // Brown
            0xFF607D8B  // Blue Grey
    };

    public BrushConfig(String brushId, int color, float opacity, float size, boolean pressureSensitive) {
        // Delegates with NORMAL, so callers that ignore drawing modes get ordinary rendering.
        this(brushId, color, opacity, size, pressureSensitive, DrawingMode.NORMAL);
    }

    public BrushConfig(String brushId, int color, float opacity, float size,
                       boolean pressureSensitive, DrawingMode drawingMode) {
        this.brushId = brushId;
        this.color = color;
        this.opacity = opacity;
        this.size = size;
        this.pressureSensitive = pressureSensitive;
        // The null fallback means getDrawingMode never returns null, including after
        // withDrawingMode(null).
        this.drawingMode = drawingMode != null ? drawingMode : DrawingMode.NORMAL;
    }

    // ── Factory presets ──

    public static BrushConfig defaultPen() {
        return new BrushConfig(BRUSH_PEN, 0xFF000000, 1.0f, 5.0f, false);
    }

    public static BrushConfig defaultPencil() {
        return new BrushConfig(BRUSH_PENCIL, 0xFF000000, 0.7f, 3.0f, true);
    }

    public static BrushConfig defaultEraser() {
        // Transparent color with a wide 20-unit size.
        return new BrushConfig(BRUSH_ERASER, 0x00000000, 1.0f, 20.0f, false);
    }

    public static BrushConfig defaultMarker() {
        return new BrushConfig(BRUSH_MARKER, 0xFF000000, 0.85f, 12.0f, false);
    }

    public static BrushConfig defaultHighlighter() {
        // Uses the same yellow as the palette entry, at 0.3 opacity.
        return new BrushConfig(BRUSH_HIGHLIGHTER, 0xFFFFEB3B, 0.3f, 20.0f, false);
    }

    public static BrushConfig defaultGlow() {
        // The only preset that sets GLOW, so StrokeData keeps the points of glow strokes.
        return new BrushConfig(BRUSH_GLOW, 0xFFFFFFFF, 1.0f, 8.0f, false, DrawingMode.GLOW);
    }

    // ── Builder-style copy methods ──

    public BrushConfig withColor(int newColor) {
        // Each with* method replaces one field and copies the rest, so calls chain:
        // defaultPen().withColor(0xFFFF0000).withSize(8f) gives a red pen of size 8 while the
        // original pen is unchanged.
        return new BrushConfig(brushId, newColor, opacity, size, pressureSensitive, drawingMode);
    }

    public BrushConfig withSize(float newSize) {
        return new BrushConfig(brushId, color, opacity, newSize, pressureSensitive, drawingMode);
    }

    public BrushConfig withOpacity(float newOpacity) {
        return new BrushConfig(brushId, color, newOpacity, size, pressureSensitive, drawingMode);
    }

    public BrushConfig withBrushId(String newBrushId) {
        return new BrushConfig(newBrushId, color, opacity, size, pressureSensitive, drawingMode);
    }

    public BrushConfig withPressureSensitive(boolean enabled) {
        return new BrushConfig(brushId, color, opacity, size, enabled, drawingMode);
    }

    public BrushConfig withDrawingMode(DrawingMode newMode) {
        return new BrushConfig(brushId, color, opacity, size, pressureSensitive, newMode);
    }

    public BrushConfig copy() {
        // Returns a new instance with equal values; the brushId string reference is shared.
        return new BrushConfig(brushId, color, opacity, size, pressureSensitive, drawingMode);
    }

    // ── Getters ──

    public String getBrushId() {
        return brushId;
    }

    public int getColor() {
        return color;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getSize() {
        return size;
    }

    public boolean isPressureSensitive() {
        return pressureSensitive;
    }

    public DrawingMode getDrawingMode() {
        return drawingMode;
    }
}
