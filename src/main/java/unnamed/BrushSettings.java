package unnamed;

/**
 * The brush a stroke is drawn with: type name, colour, opacity 0..1, size in canvas units,
 * pressure sensitivity and render mode. Immutable; withColor returns a copy.
 */
public final class BrushSettings {
    public final String type;
    public final int color;
    public final float opacity;
    public final float size;
    public final boolean pressureSensitive;
    public final BrushMode mode;
    /** Pressure strokes are drawn segment by segment, so they keep their raw points. */
    public final boolean needsPoints;

    public BrushSettings(String type, int color, float opacity, float size, boolean pressureSensitive) {
        this(type, color, opacity, size, pressureSensitive, BrushMode.NORMAL);
    }

    public BrushSettings(String type, int color, float opacity, float size, boolean pressureSensitive,
                         BrushMode mode) {
        this.type = type;
        this.color = color;
        this.opacity = opacity;
        this.size = size;
        this.pressureSensitive = pressureSensitive;
        this.mode = mode == null ? BrushMode.NORMAL : mode;
        this.needsPoints = pressureSensitive;
    }

    public BrushSettings withColor(int newColor) {
        return new BrushSettings(type, newColor, opacity, size, pressureSensitive, mode);
    }

    /** Brushes from the brush repository are typed "ugc_" plus their id. */
    public static boolean isUgcBrush(String type) {
        return type != null && type.startsWith("ugc_");
    }
}
