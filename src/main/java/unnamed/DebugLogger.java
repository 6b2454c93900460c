/*
 * A static helper that writes debug lines to the "FIAM.Headless" tag.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging under the in-app messaging tag.
 */
public final class DebugLogger {
    /**
     * The private constructor stops anyone from creating an instance.
     */
    private DebugLogger() {
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
