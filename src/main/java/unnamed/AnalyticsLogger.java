/*
 * Static helpers: a linear blend, text building, mandala formula names, and a pass-through to
 * Analytics with one string parameter.
 */
package unnamed;

/** Small helpers shared by several screens. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** (a - b) * t + c; with c equal to b, the value from b to a at fraction t. */
    public static float interpolate(float a, float b, float t, float c) {
        // E.g. a=10, b=2, t=0.5, c=2 gives 8 * 0.5 + 2 = 6, halfway from 2 to 10.
        return (a - b) * t + c;
    }

    /** The value followed by the suffix, appended to builder; e.g. 5 and "m ago" give "5m ago". */
    public static String appendValue(StringBuilder builder, long value, String suffix) {
        // The builder keeps its earlier content and is left changed, so one already holding "x"
        // returns "x5m ago".
        return builder.append(value).append(suffix).toString();
    }

    /** The name of a mandala formula type (1 to 4), as logged with a generated template. */
    public static String formulaName(int type) {
        switch (type) {
            case 1:
                return "ROSE_CURVE";
            case 2:
                return "HARMONIC_WAVE";
            case 3:
                return "SPIROGRAPH";
            case 4:
                return "SUPERFORMULA";
            default:
                // Unknown types give the text "null", not a null reference.
                return "null";
        }
    }

    /** Logs the event name with one string parameter, key = value. */
    public static void logEvent(String key, String value, String name) {
        Analytics.logEvent(key, value, name);
    }
}
