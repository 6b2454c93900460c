/*
 * Static facade over FirebaseAnalytics. Every helper builds an optional Bundle of string
 * parameters and ends in logEvent(Bundle, String), which sends nothing until firebaseAnalytics is
 * set. Several methods are plain aliases, so two names can send the identical event.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics calls. Every event is dropped while firebaseAnalytics is unset; the
 * Application sets it first thing.
 */
public final class Analytics {

    /**
     * Static and shared by all callers; while it is null, events are dropped silently instead of
     * failing.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /** params may be null for an event without parameters. */
    public static void logEvent(Bundle params, String name) {
        // Read once into a local so the null check and the call use the same instance, even if the
        // field changes between them.
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    public static void logEvent(String name) {
        logEvent((Bundle) null, name);
    }

    /**
     * E.g. ("source", "home", "help_guide_open") sends help_guide_open with source=home.
     */
    public static void logEvent(String key, String value, String name) {
        Bundle params = new Bundle();
        params.putString(key, value);
        logEvent(params, name);
    }

    /**
     * logBundle, logEventWithBundle and logEventWithParams all forward unchanged to logEvent.
     */
    public static void logBundle(Bundle params, String name) {
        logEvent(params, name);
    }

    public static void logEventWithBundle(Bundle params, String name) {
        logEvent(params, name);
    }

    public static void logEventWithParams(Bundle params, String name) {
        logEvent(params, name);
    }

    /** An action on one drawing; a null id is left out of the parameters. */
    public static void logDrawingEvent(String name, String drawingId) {
        // When drawingId is null, an empty bundle is still passed rather than null.
        Bundle params = new Bundle();
        if (drawingId != null) {
            params.putString("drawing_id", drawingId);
        }
        logEvent(params, name);
    }

    /** A replay action on one drawing, with the playback speed label; null values are left out. */
    public static void logReplayEvent(String name, String drawingId, String speed) {
        Bundle params = new Bundle();
        if (drawingId != null) {
            params.putString("drawing_id", drawingId);
        }
        if (speed != null) {
            params.putString("speed", speed);
        }
        logEvent(params, name);
    }

    public static void logItem(String name, String drawingId) {
        logDrawingEvent(name, drawingId);
    }

    /**
     * E.g. logShare("d1") sends art_share with drawing_id=d1.
     */
    public static void logShare(String drawingId) {
        logDrawingEvent("art_share", drawingId);
    }

    /** A canvas tool or panel that was opened. */
    public static void logFeature(String actionType) {
        logEvent("action_type", actionType, "canvas_action");
    }

    public static void logNavigation(String actionType) {
        logFeature(actionType);
    }

    /** The help guide, opened from the named screen. */
    public static void logHelpGuide(String source) {
        logEvent("source", source, "help_guide_open");
    }

    /**
     * Sends help_guide_open, the same event as logHelpGuide.
     */
    public static void trackScreen(String source) {
        logHelpGuide(source);
    }

    /**
     * Sends generation_failed with the text under the message key.
     */
    public static void logMessage(String message) {
        logEvent("message", message, "generation_failed");
    }
}
