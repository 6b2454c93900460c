/*
 * Builds the app's notification channels in pairs: each build method makes a channel with a fixed
 * id, a user-visible name and an importance, and the matching configure method sets its
 * description. The id must equal the one a notification is posted to, and NotificationChannel
 * needs API 26 or later.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's four notification channels. The ids are the ones the notifications are posted to:
 * streak reminders and social interactions by the push service, reel export progress by the
 * reel export service (the system channel); the digest channel serves digest pushes.
 */
public final class NotificationChannels {

    public static NotificationChannel buildReminderChannel() {
        return new NotificationChannel("streak_reminders", "Streak reminders", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureReminderChannel(NotificationChannel channel) {
        channel.setDescription("Reminders to keep your drawing streak going");
    }

    public static NotificationChannel buildSocialChannel() {
        // High importance lets likes, comments and follows make sound and show as heads-up, unlike
        // the low-importance system and digest channels.
        return new NotificationChannel("social_interactions", "Likes, comments and follows", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureSocialChannel(NotificationChannel channel) {
        channel.setDescription("When someone likes, comments on, or follows you");
    }

    public static NotificationChannel buildSystemChannel() {
        return new NotificationChannel("reel_export", "System", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureSystemChannel(NotificationChannel channel) {
        channel.setDescription("Progress of background work such as reel export");
        // Of the four channels, only this one has the launcher badge turned off.
        channel.setShowBadge(false);
    }

    public static NotificationChannel buildDigestChannel() {
        return new NotificationChannel("weekly_digest", "Digest", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureDigestChannel(NotificationChannel channel) {
        channel.setDescription("A summary of activity on your art");
    }
}
