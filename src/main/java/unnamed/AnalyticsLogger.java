package unnamed;

/** Small helpers shared by several screens. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** (a - b) * t + c; with c equal to b, the value from b to a at fraction t. */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** The value followed by the suffix, appended to builder; e.g. 5 and "m ago" give "5m ago". */
    public static String appendValue(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
