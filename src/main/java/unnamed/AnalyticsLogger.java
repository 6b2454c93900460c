package unnamed;

/** Small helpers shared by several screens. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** (a - b) * t + c; with c equal to b, the value from b to a at fraction t. */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
