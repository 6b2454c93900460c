/*
 * Runs reel exports in a foreground service. startExport packs a drawing id and a whiteboard URL
 * into an ACTION_EXPORT intent and starts the service. onStartCommand promotes the service to the
 * foreground with an indeterminate notification, logs an analytics event, and queues the work on
 * the single-thread executor that onCreate creates. The broadcast and notification-update methods
 * are public and take everything they report as arguments. showNotification reuses the foreground
 * notification id, so each update replaces the same notification. onDestroy shuts the executor
 * down with shutdownNow.
 */
package com.zenrovia.whiteboard.reel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.generative.music.MusicLibrary;
import com.zenrovia.whiteboard.generative.music.MusicTrack;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Analytics;
import unnamed.IoThreadFactory;
import unnamed.MultiTaskRunnable;
import unnamed.PlatformCompat;

/**
 * Foreground service that exports a drawing as a reel on a background thread.
 *
 * Communication:
 *   - Caller sends Intent with "drawing_id" and "wb_url" extras to start export.
 *   - Progress/done broadcasts sent via local broadcasts.
 */
public class ReelExportService extends Service {

    /**
     * onStartCommand checks for this action and stops the service for any other intent.
     */
    public static final String ACTION_EXPORT = "com.zenrovia.whiteboard.ACTION_REEL_EXPORT";
    /**
     * startForeground and showNotification share this id, so progress updates replace the
     * foreground notification instead of adding new ones.
     */
    private static final int NOTIFICATION_ID = 9001;

    /**
     * This is null until onCreate runs. Because it has one thread, several export requests queue
     * and run one after another.
     */
    public ExecutorService executor;

    /** Start a reel export for the given drawing. */
    public static void startExport(Context context, String drawingId, String wbUrl) {
        // The intent is explicit, so only this service receives the drawing id and whiteboard URL
        // extras.
        Intent intent = new Intent(context, ReelExportService.class);
        intent.setAction(ACTION_EXPORT);
        intent.putExtra("drawing_id", drawingId);
        intent.putExtra("wb_url", wbUrl);
        // From API 26, the service is started through startForegroundService, which obliges it to
        // call startForeground shortly afterwards; onStartCommand does this before queuing any
        // work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without ACTION_EXPORT, stops the service at once and never queues
        // an export.
        if (intent == null || !ACTION_EXPORT.equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Either extra may be null. Both are passed unchanged to the task, but only a non-null
        // drawing id goes into the analytics bundle.
        String drawingId = intent.getStringExtra("drawing_id");
        String wbUrl = intent.getStringExtra("wb_url");

        // A progress of -1 selects the indeterminate bar in buildNotification.
        startForeground(NOTIFICATION_ID, buildNotification(-1, "Preparing reel…"));

        Bundle extras = new Bundle();
        if (drawingId != null) extras.putString("drawing_id", drawingId);
        Analytics.logEvent(extras, "reel_export_started");

        // The export itself runs on the single background thread.
        executor.execute(new MultiTaskRunnable(this, drawingId, wbUrl, 21));
        // With START_NOT_STICKY, a service killed by the system is not recreated, so an
        // interrupted export is not redelivered.
        return START_NOT_STICKY;
    }

    // -------------------------------------------------------------------------
    // Broadcasts
    // -------------------------------------------------------------------------

    public final void sendProgressBroadcast(int progress, String drawingId) {
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process.
        Intent intent = new Intent("com.zenrovia.whiteboard.REEL_PROGRESS");
        intent.putExtra("drawing_id", drawingId);
        intent.putExtra("progress_pct", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void sendDoneBroadcast(String drawingId, String error) {
        Intent intent = new Intent("com.zenrovia.whiteboard.REEL_DONE");
        intent.putExtra("drawing_id", drawingId);
        // The error extra is written even when it is null, so a receiver reading it gets null in
        // that case.
        intent.putExtra("error", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // -------------------------------------------------------------------------
    // Notification
    // -------------------------------------------------------------------------

    public static final Random random = new Random();

    /**
     * Returns null when the library gives null or an empty list. Otherwise it picks an index
     * uniformly with the shared Random: for 5 tracks, nextInt(5) gives 0 to 4.
     */
    public static MusicTrack pickRandomTrack(ReelExportService svc) {
        List<MusicTrack> tracks = MusicLibrary.getTracks();
        if (tracks == null || tracks.isEmpty()) return null;
        return tracks.get(random.nextInt(tracks.size()));
    }


    /**
     * If the NotificationManager cannot be obtained, the update is silently dropped.
     */
    public final void showNotification(int progress, String text) {
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;
        nm.notify(NOTIFICATION_ID, buildNotification(progress, text));
    }

    /** A negative progress shows an indeterminate bar; 100 or more ends the ongoing state. */
    public final Notification buildNotification(int progress, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "reel_export");
        builder.setSmallIcon(R.drawable.ic_reel);
        builder.setContentTitle("Exporting Reel");
        builder.setContentText(text);
        // For example, progress 45 gives an ongoing notification with a determinate 45/100 bar,
        // and -1 gives an ongoing indeterminate bar. Progress of 100 or more removes the bar and
        // makes the notification dismissable and auto-cancelling on tap.
        builder.setOngoing(progress < 100);
        builder.setOnlyAlertOnce(true);
        if (progress < 0) {
            builder.setProgress(0, 0, true);
        } else if (progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
            builder.setOngoing(false);
            builder.setAutoCancel(true);
        }
        return builder.build();
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    public final IBinder onBind(Intent intent) {
        // The service supports only start requests; binding returns no interface.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The executor is created here because onCreate always runs before the first
        // onStartCommand, which uses it.
        executor = Executors.newSingleThreadExecutor(new IoThreadFactory(1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (executor != null) executor.shutdownNow();
    }
}
