/*
 * Exercises ReelExportService from both ends: how startExport builds its intent and how the
 * service answers it. It also runs full exports, in which a drawing written with DraftManager is
 * uploaded to Firebase Storage, fetched back by the service, rendered, and fed to an H.264 encoder
 * registered with ShadowMediaCodec. The encoder callback copies each non-empty input frame into a
 * byte array, so after the export that array holds the final frame as raw YUV 4:2:0, and the pixel
 * checks read its luma plane. The export helper waits for the REEL_DONE local broadcast by
 * alternately idling the main looper and sleeping.
 */
package com.zenrovia.whiteboard.reel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowService;

import unnamed.BrushSettings;
import unnamed.DraftManager;
import unnamed.IdCounter;
import unnamed.PathPointsAction;
import unnamed.PathStartAction;
import unnamed.PointSample;
import unnamed.StrokeEndEvent;
import unnamed.TypedEvent;

/** The reel export service as the app starts it: foreground with its progress notification. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReelExportServiceTest {

    @Test
    public void startExportRunsInForegroundWithIndeterminateProgress() {
        Application app = RuntimeEnvironment.getApplication();
        ReelExportService.startExport(app, "d1", "https://example.invalid/d1.wb");
        // startExport only starts the service. The test takes the recorded intent and builds the
        // service from it by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReelExportService.ACTION_EXPORT, started.getAction());
        assertEquals("d1", started.getStringExtra("drawing_id"));

        ReelExportService service = Robolectric.buildService(ReelExportService.class, started).create().get();
        // Calling onStartCommand directly is what runs the export request and posts the foreground
        // notification checked below.
        service.onStartCommand(started, 0, 1);
        ShadowService shadow = shadowOf(service);
        Notification n = shadow.getLastForegroundNotification();
        assertNotNull(n);
        assertTrue(n.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        assertEquals("Preparing reel\u2026", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onDestroy();
    }

    /**
     * The export as the service runs it: the .wb from storage is fetched and parsed, its frames are
     * rendered into the encoder (Robolectric's stand-in codec keeps the last one), and REEL_DONE
     * follows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportRendersTheStoredDrawingAndSendsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One black stroke across the middle, saved as the editor saves a draft.
        File wb = new File(app.getCacheDir(), "seed.wb");
        // The three actions are timed 0, 100 and 200 and share stroke id s1. Together they make
        // one stroke on the default layer from (100, 500) through (500, 500) to (900, 500).
        new DraftManager(app.getCacheDir()).writeDraftFile(wb, new ArrayList<>(Arrays.asList(
                new PathStartAction(0, "s1", "layer_default", new BrushSettings("pen", Color.BLACK, 1f, 20f, false), new PointSample(100, 500), null),
                new PathPointsAction(100, "s1", Arrays.asList(new PointSample(500, 500), new PointSample(900, 500))),
                new StrokeEndEvent(200, "s1", new PointSample(900, 500)))), new IdCounter());
        FirebaseStorage.getInstance().getReference().child("drawings/r1.wb").putBytes(Files.readAllBytes(wb.toPath()));

        int[] frames = {0};
        // One 720 x 1280 frame in YUV 4:2:0: 921,600 luma bytes plus half as many chroma bytes,
        // 1,382,400 in all. The same length is also given as the encoder's input buffer size.
        byte[] last = new byte[720 * 1280 * 3 / 2];
        // Each frame overwrites last, so only the final one survives. Writing one byte to out
        // makes every encoded frame produce some output.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(last.length, 1024, (in, out) -> {
            // The end-of-stream buffer is empty.
            if (!in.hasRemaining()) return;
            frames[0]++;
            in.get(last);
            out.put((byte) 1);
        }));
        // 600 polls of at least 50 ms each give the export about 30 s before the helper gives up.
        ArrayList<Intent> done = export(app, "r1", 600);
        assertEquals(1, done.size());
        assertEquals("r1", done.get(0).getStringExtra("drawing_id"));
        // A single stroke gets the 8 s minimum: 240 frames at 30 fps.
        assertEquals(240, frames[0]);
        // The last frame holds the whole stroke, fitted to the 720 x 1280 frame: dark luma at the
        // centre, the white background above it.
        assertTrue((last[640 * 720 + 360] & 0xff) < 60);
        // Row 200 in the same column, well above the stroke.
        assertTrue((last[200 * 720 + 360] & 0xff) > 200);
    }

    /** Past 500 strokes each keeps its 60 ms, so the reel runs past 30 s and ends with the last stroke drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reelOfManyStrokesEndsWithTheLastStroke() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 500 strokes along y=200, then one along y=800.
        ArrayList<TypedEvent> actions = new ArrayList<>();
        // i runs to 500 inclusive, so there are 501 strokes. Each stroke uses i as the time of all
        // three of its actions.
        for (int i = 0; i <= 500; i++) {
            float y = i < 500 ? 200 : 800;
            actions.add(new PathStartAction(i, "s" + i, "layer_default", new BrushSettings("pen", Color.BLACK, 1f, 20f, false), new PointSample(100, y), null));
            // One further point per stroke, so each stroke is a straight segment from x 100 to x
            // 900.
            actions.add(new PathPointsAction(i, "s" + i, Arrays.asList(new PointSample(900, y))));
            actions.add(new StrokeEndEvent(i, "s" + i, new PointSample(900, y)));
        }
        File wb = new File(app.getCacheDir(), "many.wb");
        new DraftManager(app.getCacheDir()).writeDraftFile(wb, actions, new IdCounter());
        FirebaseStorage.getInstance().getReference().child("drawings/r2.wb").putBytes(Files.readAllBytes(wb.toPath()));
        // The same single-frame buffer as above, this time without a frame counter.
        byte[] last = new byte[720 * 1280 * 3 / 2];
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(last.length, 1024, (in, out) -> {
            if (!in.hasRemaining()) return;
            in.get(last);
            out.put((byte) 1);
        }));
        // 1200 polls, up to about 60 s, because this reel has many more frames to encode than the
        // single-stroke one.
        ArrayList<Intent> done = export(app, "r2", 1200);
        assertEquals(1, done.size());
        // Fitted to the frame, y=200 lands on row 415 and y=800 on row 865: both dark.
        assertTrue((last[415 * 720 + 360] & 0xff) < 60);
        // Together, the two checks show that the final frame still holds the early strokes as well
        // as the last one.
        assertTrue((last[865 * 720 + 360] & 0xff) < 60);
    }

    /**
     * Starts the export of storage's drawings/<id>.wb as the app does, runs the service until it
     * sends REEL_DONE or the polls run out, and returns what it sent.
     */
    private static ArrayList<Intent> export(Application app, String id, int polls) throws InterruptedException {
        // The receiver is registered before the export starts, so a REEL_DONE sent during the
        // first poll is not missed.
        ArrayList<Intent> done = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent);
            }
        }, new IntentFilter("com.zenrovia.whiteboard.REEL_DONE"));

        ReelExportService.startExport(app, id, "gs://default-bucket/drawings/" + id + ".wb");
        Intent started = shadowOf(app).getNextStartedService();
        ReelExportService service = Robolectric.buildService(ReelExportService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        // Stops at the first broadcast. Each pass idles the main looper to run posted work, then
        // sleeps 50 ms so work off the main thread has time to advance.
        for (int i = 0; i < polls && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        service.onDestroy();
        // Empty when the polls ran out before any REEL_DONE arrived.
        return done;
    }

    @Test
    public void otherIntentStopsTheService() {
        ReelExportService service = Robolectric.buildService(ReelExportService.class).create().get();
        // Any action other than ACTION_EXPORT must make the service stop itself without going to
        // the foreground.
        service.onStartCommand(new Intent("other"), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void finishedNotificationIsNoLongerOngoing() {
        ReelExportService service = Robolectric.buildService(ReelExportService.class).create().get();
        // 100 and "Done" are the progress value and text of a finished export.
        Notification n = service.buildNotification(100, "Done");
        // A finished notification is not ongoing, so it can be swiped away, and the auto-cancel
        // flag removes it when tapped.
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
    }
}
