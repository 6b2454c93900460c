/*
 * Turns each incoming FCM data message into a logged analytics event and a posted notification,
 * and records refreshed tokens under the signed-in user. onMessageReceived builds a string map
 * from the message extras and reads its fields with fallbacks. It then picks the streak screen or
 * the general notification screen from click_action and posts on the matching channel. onNewToken
 * stores the token only when a user is signed in.
 */
package com.zenrovia.whiteboard;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import java.util.HashMap;

import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.CommonUtils;
import unnamed.FirebaseUser;
import unnamed.FirebaseUserImpl;
import unnamed.RemoteMessage;

/**
 * FCM Service for Whiteboard.
 *
 * Handles incoming FCM data messages and token refresh.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage fcmData) {
        SimpleArrayMap data;
        String type, targetId, notifTitle, notifBody, appLink, clickAction;
        // Build the string data map from the message extras once, skipping reserved keys
        if (fcmData.data == null) {
            BaseBundle extras = fcmData.bundle;
            ArrayMap parsed = new ArrayMap(0);
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    // Keys carrying FCM's own metadata are left out so they cannot be mistaken for
                    // payload fields: the google. and gcm. prefixes, from, message_type and
                    // collapse_key.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        parsed.put(key, text);
                    }
                }
            }
            fcmData.data = parsed;
        }
        data = fcmData.data;
        // Missing keys fall back to these defaults; a message with no title still shows Whiteboard
        // as its title.
        type = (String) data.getOrDefault("type", "");
        targetId = (String) data.getOrDefault("targetId", "");
        notifTitle = (String) data.getOrDefault("title", "Whiteboard");
        notifBody = (String) data.getOrDefault("body", "You have a new notification");
        appLink = (String) data.getOrDefault("appLink", "");
        clickAction = (String) data.getOrDefault("click_action", "");
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("type", type);
        if (targetId != null) {
            bundle.putString("target_id", targetId);
        }
        Analytics.logEvent(bundle, "notification_received");
        boolean isStreak;
        // The target screen depends only on click_action. type just adds an extra, so a streak
        // message with any type still opens the streak screen.
        isStreak = "OPEN_STREAK_DETAIL".equals(clickAction);
        Intent intent;
        if (isStreak) {
            intent = new Intent(this, StreakDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!type.isEmpty()) {
                intent.putExtra("notif_type", type);
            }
        } else {
            intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!appLink.isEmpty()) {
                intent.putExtra("extra_app_link", appLink);
            }
        }
        PendingIntent pendingIntent;
        // type.hashCode() is both the request code here and the notification ID below, so two
        // messages of the same type share one slot. The newer message replaces the shown
        // notification, and FLAG_UPDATE_CURRENT swaps in its extras.
        pendingIntent = PendingIntent.getActivity(
                this,
                type.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
        );
        String channel;
        if (isStreak) {
            channel = "streak_reminders";
        } else {
            channel = "social_interactions";
        }
        NotificationCompat.Builder notifBuilder;
        notifBuilder = new NotificationCompat.Builder(this, channel);
        notifBuilder.setSmallIcon(R.drawable.ic_stat_whiteboard);
        notifBuilder.setContentTitle(notifTitle);
        notifBuilder.setContentText(notifBody);
        notifBuilder.setAutoCancel(true);
        notifBuilder.setPriority(1);
        notifBuilder.setContentIntent(pendingIntent);
        NotificationManagerCompat notifManager;
        notifManager = NotificationManagerCompat.from(this);
        // If the system refuses to post, the SecurityException is swallowed; the analytics event
        // has already been logged by then.
        try {
            notifManager.notify(type.hashCode(), notifBuilder.build());
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public final void onNewToken(final String token) {
        FirebaseAuth auth;
        auth = FirebaseAuth.getInstance();
        FirebaseUser user;
        user = auth.getCurrentUser();
        // With no signed-in user there is no uid to file the token under, so it is not stored.
        if (user == null) {
            return;
        }
        String uid;
        try {
            uid = ((FirebaseUserImpl) user).userInfo.uid;
            // Stored as user_fcm_tokens/uid/token = true, so one user can hold several device
            // tokens, and writing the same token again changes nothing.
            AppServices.getInstance().child("user_fcm_tokens").child(uid).child(token).setValue(true);
        } catch (Exception e) {
            HashMap<String, String> details = new HashMap<>();
            details.put("source", "messaging_service");
            CommonUtils.reportThrowable(e, details);
        }
    }
}
