package unnamed;

import android.util.Log;

/** Logs the app's non-fatal errors under one tag. */
public final class Logs {
    private static final String TAG = "Whiteboard";

    private Logs() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
