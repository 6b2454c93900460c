package com.zenrovia.whiteboard.reel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowService;

/** The reel export service as the app starts it: foreground with its progress notification. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReelExportServiceTest {

    @Test
    public void startExportRunsInForegroundWithIndeterminateProgress() {
        Application app = RuntimeEnvironment.getApplication();
        ReelExportService.startExport(app, "d1", "https://example.invalid/d1.wb");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReelExportService.ACTION_EXPORT, started.getAction());
        assertEquals("d1", started.getStringExtra("drawing_id"));

        ReelExportService service = Robolectric.buildService(ReelExportService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        ShadowService shadow = shadowOf(service);
        Notification n = shadow.getLastForegroundNotification();
        assertNotNull(n);
        assertTrue(n.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        assertEquals("Preparing reel\u2026", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onDestroy();
    }

    @Test
    public void otherIntentStopsTheService() {
        ReelExportService service = Robolectric.buildService(ReelExportService.class).create().get();
        service.onStartCommand(new Intent("other"), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void finishedNotificationIsNoLongerOngoing() {
        ReelExportService service = Robolectric.buildService(ReelExportService.class).create().get();
        Notification n = service.buildNotification(100, "Done");
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
    }
}
