package unnamed;

public final class MathHelper {
    private MathHelper() {}

    /** Maps a fraction of the span (a - b) and adds an offset: (a - b) * t + offset. */
    public static float lerp(float a, float b, float t, float offset) {
        return (a - b) * t + offset;
    }
}
