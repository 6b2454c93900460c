// Stand-in for a renamed internal of Firebase Crashlytics: the crash-reporting component as
// WhiteboardApp and CommonUtils name it (setAttribute sets a custom key).
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SessionHolder extends FirebaseCrashlytics {

    public SessionHolder(CrashReportingCore core) {
        super(core);
    }

    public void setAttribute(String key, String value) {
        setCustomKey(key, value);
    }

    public void recordThrowable(Throwable throwable) {
        recordException(throwable);
    }
}
