// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not served):
// custom keys, logs and recorded exceptions are kept in memory by the CrashReportingCore; nothing is sent.
package com.google.firebase.crashlytics;

import unnamed.Config;
import unnamed.CrashReportingCore;
import unnamed.LogTask;
import unnamed.SessionHolder;

public class FirebaseCrashlytics {
    public final CrashReportingCore core;

    public FirebaseCrashlytics(CrashReportingCore core) {
        this.core = core;
    }

    public static FirebaseCrashlytics getInstance() {
        FirebaseCrashlytics crashlytics = Config.getInstance().get(SessionHolder.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlytics;
    }

    /** Keys are written on the common worker, as the log lines are. */
    public void setCustomKey(String key, String value) {
        core.workers.commonExecutor.submit(() -> core.setCustomKey(key, value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setUserId(String id) {
        core.workers.commonExecutor.submit(() -> core.userId = id);
    }

    public void log(String message) {
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            core.workers.commonExecutor.submit(() -> core.exceptions.add(throwable));
        }
    }
}
