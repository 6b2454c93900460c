package unnamed;

/**
 * A brush from the brush repository (a user-made brush): how its strokes are stamped, tapered and
 * blended. Sizes are in canvas units, alpha and the fractions 0..1.
 */
public final class BrushInfo {
    public String id;
    public String name;
    public String ownerId;
    public String thumbnailUrl;
    public int version;
    public float size;
    public float alpha;
    /** The stamp pattern, such as "fur" or "splatter_light"; null draws a plain stroke. */
    public String variant;
    /** Spacing between stamps, in brush sizes. */
    public float minSize;
    public float jitter;
    public float opacityScale;
    public float density;
    public float taperStart;
    public float taperEnd;
    public boolean pressureSensitive;
    /** "MULTIPLY", "SCREEN", "ADD" or null for normal. */
    public String blendMode;

    public float getSize() {
        return size;
    }

    public float getAlpha() {
        return alpha;
    }
}
