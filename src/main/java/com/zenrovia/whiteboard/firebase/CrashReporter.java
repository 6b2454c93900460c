/*
 * Wraps one static Crashlytics instance and turns app failures into breadcrumb logs, custom keys
 * and non-fatal reports. init must run first: it stores the instance and tags reports with app
 * version, version code and build type. Every other method does nothing while the field is still
 * null. Most error helpers both log a line and record a RuntimeException built from the message,
 * so the failure shows as its own non-fatal issue. recordException and logSerializationError
 * record the caller's throwable instead.
 */
package com.zenrovia.whiteboard.firebase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

/**
 * CrashReporter.java
 *
 * Thin wrapper around Firebase Crashlytics.
 * Provides helpers for recording non-fatal failures.
 *
 * Usage:
 *   CrashReporter.init(context);
 *   CrashReporter.setUserId(userId);
 *   CrashReporter.log("my message");
 *   CrashReporter.logError("Tag", "message");
 */
public class CrashReporter {

    private static FirebaseCrashlytics crashlytics;

    private CrashReporter() {}

    public static void init(Context context) {
        crashlytics = FirebaseCrashlytics.getInstance();

        // Add app version info
        try {
            // If the package lookup fails, the version keys stay unset, but build_type is still
            // written below.
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            crashlytics.setCustomKey("app_version", pInfo.versionName);
            // versionCode is an int here, so the key is stored as an integer value.
            crashlytics.setCustomKey("version_code", pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }

        // Add build type
        String buildType = Build.TYPE != null ? Build.TYPE : "unknown";
        // Build.TYPE is the platform build flavor, such as "user" or "userdebug", not the app's
        // debug or release variant.
        crashlytics.setCustomKey("build_type", buildType);
    }

    public static void setUserId(String userId) {
        if (crashlytics != null) {
            crashlytics.setUserId(userId);
        }
    }

    public static void log(String message) {
        if (crashlytics != null) {
            crashlytics.log(message);
        }
    }

    public static void logError(String tag, String message) {
        if (crashlytics != null) {
            // The breadcrumb travels with later reports.
            crashlytics.log(tag + ": " + message);
            // The wrapping exception makes this message a report of its own, with a stack trace
            // pointing here.
            crashlytics.recordException(new RuntimeException(tag + ": " + message));
        }
    }

    public static void recordException(Throwable throwable, Map<String, String> customKeys) {
        if (crashlytics != null) {
            // Custom keys set here stay on the Crashlytics instance and appear on later reports
            // too, not only on this one.
            if (customKeys != null) {
                for (Map.Entry<String, String> entry : customKeys.entrySet()) {
                    crashlytics.setCustomKey(entry.getKey(), entry.getValue());
                }
            }
            crashlytics.recordException(throwable);
        }
    }

    public static void logNetworkFailure(String endpoint, int statusCode) {
        if (crashlytics != null) {
            crashlytics.log("Network failure: " + endpoint + " code=" + statusCode);
            crashlytics.recordException(new RuntimeException("Network failure: " + endpoint + " code=" + statusCode));
        }
    }

    public static void logActionEngineError(String canvasId, String message) {
        if (crashlytics != null) {
            // canvas_id is replaced only when one is given, so a null id leaves any earlier canvas
            // id on this report.
            if (canvasId != null) {
                crashlytics.setCustomKey("canvas_id", canvasId);
            }
            crashlytics.log("ActionEngine error: " + message);
            crashlytics.recordException(new RuntimeException("ActionEngine: " + message));
        }
    }

    public static void logSerializationError(String operation, Throwable throwable) {
        if (crashlytics != null) {
            // Like canvas_id, this key persists and tags later reports until another serialization
            // error overwrites it.
            crashlytics.setCustomKey("serialization_op", operation);
            crashlytics.log("Serialization error during: " + operation);
            crashlytics.recordException(throwable);
        }
    }

    public static void logPerformanceWarning(String area, String details) {
        if (crashlytics != null) {
            // Each warning is recorded as a non-fatal issue as well as a breadcrumb, with area and
            // details in both.
            crashlytics.log("Performance warning [" + area + "]: " + details);
            crashlytics.recordException(new RuntimeException("Performance warning [" + area + "]: " + details));
        }
    }
}
