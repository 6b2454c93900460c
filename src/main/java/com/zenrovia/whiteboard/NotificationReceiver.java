/*
 * Schedules a one-shot alarm five hours ahead. When the alarm fires, the receiver shows the
 * reminder notification only if the drawing screen's preferences hold non-empty saved plot data.
 */
package com.zenrovia.whiteboard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class NotificationReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        String plotData = context
                .getSharedPreferences(WhiteBoardActivity.SHARED_PREF, 0)
                .getString(WhiteBoardActivity.PLOT_DATA, null);
        // Null or empty plot data means nothing is saved, so no notification is posted.
        if (plotData != null && !plotData.isEmpty()) {
            Notification.show(context);
        }
    }

    public void setAlarm(Context context) {
        Log.i(TAG, "setAlarm====");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        // An alarm set with an equal PendingIntent replaces the earlier one, so repeated calls
        // keep a single pending alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        // 1000 * 60 * 60 * 5 = 18,000,000 ms, which is five hours.
        int INTERVAL = 1000 * 60 * 60 * 5;
        // ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device. set fires once,
        // and newer Android versions may defer the delivery.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, alarmIntent);
    }
}
