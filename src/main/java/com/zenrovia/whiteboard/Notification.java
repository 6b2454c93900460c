/*
 * Builds and posts a notification that reopens the drawing screen, and the private constructor
 * leaves the static show method as the class's entry point.
 */
package com.zenrovia.whiteboard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class Notification {
    private Notification() {
        // Never called
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, WhiteBoardActivity.class);
        intent.putExtra(WhiteBoardActivity.FROM_NOTIFICATION, true);
        // FLAG_IMMUTABLE is needed on Android 12 and later, where every PendingIntent must state
        // its mutability.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts on the "whiteboard" channel id. On Android 8 and later the notification appears
        // only if a channel with that id exists.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "whiteboard")
                        .setSmallIcon(R.drawable.ic_stat_whiteboard)
                        .setContentTitle(context.getString(R.string.notification_title))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(context.getString(R.string.notification_title)))
                        .setContentText(context.getString(R.string.notification_content));

        // Tapping opens the drawing screen and removes the notification.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pi);
        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        manager.notify(1, notificationBuilder.build());
    }
}
