/*
 * Forwards named app events with small string parameter bundles to Firebase Analytics through one
 * static instance. init must run first: until then setUserId and clearUserId skip their work, and
 * every event method funnels into logEvent, whose null check drops the event. Each event method
 * only builds a Bundle, leaving out optional parameters that are null, and passes it with a fixed
 * event name. Methods without parameters pass a null bundle.
 */
package com.zenrovia.whiteboard.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    /**
     * Set by init and shared by all static methods; while null, every call here is dropped.
     */
    private static FirebaseAnalytics analytics;

    /**
     * Private so the class is used only through its static methods.
     */
    private AnalyticsHelper() {}

    /**
     * Must run before any other method here, or their calls are silently dropped; calling it again
     * replaces the stored instance.
     */
    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Attaches this id to later events; dropped if init has not run.
     */
    public static void setUserId(String userId) {
        if (analytics != null) {
            analytics.setUserId(userId);
        }
    }

    public static void clearUserId() {
        if (analytics != null) {
            // Setting the id to null detaches the user id from later events.
            analytics.setUserId(null);
        }
    }

    /**
     * The single path to Firebase for every event method below, so this null check covers them
     * all.
     */
    public static void logEvent(String name, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    /** A. Lifecycle & authentication */
    public static void logAppOpen() {
        // Sent with no parameters, as a null bundle.
        logEvent("app_open", null);
    }

    public static void logLogin(String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        logEvent("login", params);
    }

    public static void logLoginFailure(String reason) {
        Bundle params = new Bundle();
        params.putString("reason", reason);
        logEvent("login_failure", params);
    }

    public static void logLogout() {
        logEvent("logout", null);
    }

    /** B. Drawing engagement */
    public static void logArtInteraction(String type, String artId) {
        // The type goes under "event_type", and the drawing id is added only when not null, so
        // art_interaction events may lack "drawing_id".
        Bundle params = new Bundle();
        params.putString("event_type", type);
        if (artId != null) params.putString("drawing_id", artId);
        logEvent("art_interaction", params);
    }

    public static void logProfileView(String profileId) {
        Bundle params = new Bundle();
        params.putString("viewed_user_id", profileId);
        logEvent("profile_view", params);
    }

    public static void logFollow(String targetId) {
        Bundle params = new Bundle();
        // Follow and unfollow use different keys, "followed_user_id" and "unfollowed_user_id", so
        // the two can be told apart by parameter as well as by event name.
        params.putString("followed_user_id", targetId);
        logEvent("follow", params);
    }

    public static void logUnfollow(String targetId) {
        Bundle params = new Bundle();
        params.putString("unfollowed_user_id", targetId);
        logEvent("unfollow", params);
    }

    public static void logReportSubmission(String artId) {
        Bundle params = new Bundle();
        // The id is put as given, so a null id is stored as a null value rather than left out.
        params.putString("drawing_id", artId);
        logEvent("report_submission", params);
    }

    /** C. Navigation & UI */
    public static void logTabSwitch(String tabName) {
        Bundle params = new Bundle();
        params.putString("tab_name", tabName);
        logEvent("tab_switch", params);
    }

    public static void logLeaderboardView() {
        logEvent("leaderboard_view", null);
    }

    public static void logTopArtistClick(String artistId) {
        Bundle params = new Bundle();
        // Carries the clicked artist's user id under "artist_user_id".
        params.putString("artist_user_id", artistId);
        logEvent("top_artist_click", params);
    }

    /** D. Drawing & editing tools */
    public static void logCanvasAction(String actionType) {
        Bundle params = new Bundle();
        params.putString("action_type", actionType);
        logEvent("canvas_action", params);
    }

    public static void logBrushSelected(String brushName) {
        Bundle params = new Bundle();
        // The brush name is stored under the "brush_id" key.
        params.putString("brush_id", brushName);
        logEvent("brush_selected", params);
    }

    /** E. Replay & sharing */
    public static void logReplayEvent(String eventType, String drawingId, String speed) {
        // Both drawingId and speed are optional; a replay event with both null carries only
        // event_type.
        Bundle params = new Bundle();
        params.putString("event_type", eventType);
        if (drawingId != null) params.putString("drawing_id", drawingId);
        if (speed != null) params.putString("speed", speed);
        logEvent("replay_event", params);
    }

    public static void logPackageOpened(String packageId) {
        Bundle params = new Bundle();
        params.putString("package_id", packageId);
        logEvent("package_opened", params);
    }

    /** F. Remixing & forking */
    public static void logRemix(String parentId) {
        Bundle params = new Bundle();
        params.putString("parent_id", parentId);
        logEvent("remix", params);
    }

    /** G. Templates */
    public static void logTemplateView(String templateId, String category) {
        // category is added only when not null; template_view and template_selected use the same
        // two keys.
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        if (category != null) params.putString("category", category);
        logEvent("template_view", params);
    }

    public static void logTemplateSelected(String templateId, String category) {
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        if (category != null) params.putString("category", category);
        logEvent("template_selected", params);
    }

    public static void logTemplateThumbnailRendered(String templateId) {
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        logEvent("template_thumbnail_rendered", params);
    }

    /** H. Publishing & sharing */
    public static void logTemplatePublish(String templateId) {
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        logEvent("template_publish", params);
    }

    public static void logShare(String drawingId) {
        Bundle params = new Bundle();
        // The bundle is sent even when empty, so an art_share event with a null id carries no
        // parameters.
        if (drawingId != null) params.putString("drawing_id", drawingId);
        logEvent("art_share", params);
    }

    public static void logDeepLinkOpen(String deepLinkId) {
        Bundle params = new Bundle();
        // The deep link id is logged under "drawing_id", the same key share events use.
        if (deepLinkId != null) params.putString("drawing_id", deepLinkId);
        logEvent("deep_link_open", params);
    }

    /** I. Draft persistence & recovery */
    public static void logDraftRecovered() {
        logEvent("draft_recovered", null);
    }

    /** J. In-App Review */
    public static void logInAppReviewRequested(String context) {
        Bundle params = new Bundle();
        // The context argument is the trigger and is stored under "trigger".
        params.putString("trigger", context);
        logEvent("in_app_review_requested", params);
    }

    /** K. Publishing */
    public static void logPublishStarted() {
        logEvent("publish_started", null);
    }

    public static void logPublishCompleted(String drawingId) {
        Bundle params = new Bundle();
        // Completion carries the drawing id, and failure carries a reason under "reason".
        params.putString("drawing_id", drawingId);
        logEvent("publish_completed", params);
    }

    public static void logPublishFailed(String reason) {
        Bundle params = new Bundle();
        params.putString("reason", reason);
        logEvent("publish_failed", params);
    }

    /** L. Notifications */
    public static void logNotificationSent(String type, String targetId) {
        // The four notification events share one shape: "type" always, "target_id" only when not
        // null; only the event name differs.
        Bundle params = new Bundle();
        params.putString("type", type);
        if (targetId != null) params.putString("target_id", targetId);
        logEvent("notification_sent", params);
    }

    public static void logNotificationReceived(String type, String targetId) {
        Bundle params = new Bundle();
        params.putString("type", type);
        if (targetId != null) params.putString("target_id", targetId);
        logEvent("notification_received", params);
    }

    public static void logNotificationOpened(String type, String targetId) {
        Bundle params = new Bundle();
        params.putString("type", type);
        if (targetId != null) params.putString("target_id", targetId);
        logEvent("notification_opened", params);
    }

    public static void logNotificationDismissed(String type, String targetId) {
        Bundle params = new Bundle();
        params.putString("type", type);
        if (targetId != null) params.putString("target_id", targetId);
        logEvent("notification_dismissed", params);
    }
}
