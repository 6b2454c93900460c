// Stand-in for a renamed internal of Firebase Crashlytics: writes one log line, stamped with the
// milliseconds since the core started, into the core's in-memory log (kind 0).
package unnamed;

public final class LogTask implements Runnable {
    public final CrashReportingCore core;
    public final long elapsedMs;
    public final String message;
    public final int kind;

    public LogTask(CrashReportingCore core, long elapsedMs, String message, int kind) {
        this.core = core;
        this.elapsedMs = elapsedMs;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (core) {
            // Unlike Crashlytics, which keeps only its newest 64 kB, this log never trims.
            core.logs.add(elapsedMs + " " + message);
        }
    }
}
