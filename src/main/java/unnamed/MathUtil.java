package unnamed;

public final class MathUtil {
    private MathUtil() {}

    /** (a - b) * scale + offset. */
    public static float scaledDifference(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
