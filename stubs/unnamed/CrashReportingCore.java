// Stand-in for a renamed internal of Firebase Crashlytics: the core that holds custom keys, logs and
// recorded exceptions in memory. A marker file in the app's files dir, written when an uncaught
// exception ends the process, tells the next start that it crashed last run.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashReportingCore {

    public static final class Workers {
        public final TaskSubmitter commonExecutor = new TaskSubmitter();
    }

    public final Workers workers = new Workers();
    public final long startTime = System.currentTimeMillis();
    public final boolean crashedLastRun;
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    public volatile String userId;

    public CrashReportingCore(Context context) {
        final File marker = new File(context.getFilesDir(), ".crash_marker");
        crashedLastRun = marker.delete();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                marker.createNewFile();
            } catch (IOException ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public synchronized void setCustomKey(String key, String value) {
        // Keys and values are stored whole, with no cap on their number, unlike Crashlytics, which
        // keeps at most 64 pairs and cuts each to 1 kB.
        customKeys.put(key, value);
    }
}
