/*
 * Tests ReplayActivity against .wb files built here. addStroke emits a start, a batch of points
 * and an end event for one stroke; storeDrawing writes two strokes through DraftManager and
 * uploads the bytes, and replay() launches the activity with the resulting URL. Background loading
 * is waited out by await(), which sleeps and idles the main looper. Playback time is driven by
 * play(), which advances the looper clock instead of waiting. Tests then read the activity's
 * playback, actionManager, seek bar and overlay fields directly.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.firebase.storage.FirebaseStorage;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BrushSettings;
import unnamed.DraftManager;
import unnamed.IdCounter;
import unnamed.PathPointsAction;
import unnamed.PathStartAction;
import unnamed.PointSample;
import unnamed.StrokeEndEvent;
import unnamed.TypedEvent;

/** Replay of a published drawing's .wb file, read from the storage stand-in as a card's replay starts it. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    /**
     * Each stroke lasts 200 ms: start at t, two middle points at t+100, end at t+200. x runs from
     * 100 to 700, so a stroke is about 600 px wide, which the width check relies on.
     */
    private static void addStroke(List<TypedEvent> out, String id, long t, float y) {
        out.add(new PathStartAction(t, id, "layer_default", new BrushSettings("pen", Color.BLUE, 1f, 8f, false),
                new PointSample(100, y, 1f), null));
        List<PointSample> mid = new ArrayList<>();
        mid.add(new PointSample(300, y + 50, 1f));
        mid.add(new PointSample(500, y, 1f));
        out.add(new PathPointsAction(t + 100, id, mid));
        out.add(new StrokeEndEvent(t + 200, id, new PointSample(700, y + 50, 1f)));
    }

    /** Two strokes 3 s apart, stored as drawings/<id>.wb; the gs:// URL a drawing record holds. */
    private static String storeDrawing(String id) throws Exception {
        ArrayList<TypedEvent> actions = new ArrayList<>();
        addStroke(actions, "s1", 1000, 200);
        addStroke(actions, "s2", 4000, 600);
        File dir = Files.createTempDirectory("wb").toFile();
        File wb = new File(dir, id + ".wb");
        // The temp file only serves to produce bytes in the .wb format; a fresh IdCounter is
        // passed with the events.
        new DraftManager(dir).writeDraftFile(wb, actions, new IdCounter());
        FirebaseStorage.getInstance().getReference().child("drawings/" + id + ".wb").putBytes(Files.readAllBytes(wb.toPath()));
        return "gs://default-bucket/drawings/" + id + ".wb";
    }

    private static ReplayActivity replay(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayActivity.class)
                .putExtra("extra_wb_url", url).putExtra("extra_drawing_id", "d1");
        return Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
    }

    /**
     * Up to 250 tries 20 ms apart, about 5 s, idling the main looper each time so posted results
     * run; the final assert makes a timeout fail instead of carrying on.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Moves the looper's clock forward, running every task due within that span.
     */
    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesAndSeeksTheStoredDrawing() throws Exception {
        ReplayActivity a = replay(storeDrawing("replay1"));
        await(() -> a.replayStarted);
        assertEquals(View.VISIBLE, a.controlsPanel.getVisibility());
        // Each stroke takes 200 ms and the 2.8 s gap between them plays as 500 ms.
        assertEquals(900, a.playback.getEndTime());

        // At 2x, 200 ms of wall time plays the first 400 ms: the first stroke only.
        TestAccounts.tap(a.speedButton);
        assertEquals("2×", a.speedButton.getText().toString());
        // At 2x, 200 ms covers playback 0 to 400; stroke s1 ends at 200 and s2 starts at 700, so
        // only s1 is drawn.
        play(200);
        assertEquals(1, a.actionManager.strokes.size());
        TestAccounts.tap(a.playPauseButton);
        // Once paused, 2 s of clock time add nothing.
        play(2000);
        assertFalse(a.playback.isRunning());
        assertEquals(1, a.actionManager.strokes.size());

        // Seeking to the end shows the whole drawing; playing again starts over from a blank canvas.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, a.seekBar.getMax(), true);
        assertEquals(List.of("s1", "s2"), new ArrayList<>(a.actionManager.strokes.keySet()));
        // Seeking to the maximum puts the position at the 900 ms end.
        assertEquals(900, a.playback.getPosition());
        TestAccounts.tap(a.playPauseButton);
        // 1000 ms of clock covers the whole 900 ms timeline even at 1x, so playback has stopped at
        // the end.
        play(1000);
        assertFalse(a.playback.isRunning());
        assertEquals(List.of("s1", "s2"), new ArrayList<>(a.actionManager.strokes.keySet()));
        // s2 spans x 100 to 700, so width 600 within 10 px.
        assertEquals(600, a.actionManager.strokes.get("s2").getBounds().width(), 10);
        // With 900 ms in total, under one second, the total time reads 0:00.
        assertEquals("0:00", a.totalTimeView.getText().toString());
        assertEquals(a.seekBar.getMax(), a.seekBar.getProgress());
    }

    @Test
    public void downloadUrlPlaysAndMissingOrUnreadableFilesShowTheError() throws Exception {
        storeDrawing("replay2");
        // getResult is read at once, so the storage task must already be complete.
        String download = FirebaseStorage.getInstance().getReference().child("drawings/replay2.wb")
                .getDownloadUrl().getResult().toString();
        ReplayActivity byUrl = replay(download);
        await(() -> byUrl.replayStarted);
        assertEquals(900, byUrl.playback.getEndTime());

        // Nothing was stored at none.wb, so loading fails with a missing file.
        ReplayActivity a = replay("gs://default-bucket/drawings/none.wb");
        await(() -> a.errorOverlay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.loadingOverlay.getVisibility());
        assertEquals(View.GONE, a.controlsPanel.getVisibility());
        // The error state hides the player's controls with their panel.
        assertFalse(a.playPauseButton.isShown());

        // Bytes that are not a .wb; the load fails to parse them, so replay never starts.
        FirebaseStorage.getInstance().getReference().child("drawings/bad.wb").putBytes("not a drawing".getBytes());
        ReplayActivity bad = replay("gs://default-bucket/drawings/bad.wb");
        await(() -> bad.errorOverlay.getVisibility() == View.VISIBLE);
        assertFalse(bad.replayStarted);

        // With no extras at all, the error overlay is visible right after setup, with nothing to
        // wait for.
        ReplayActivity noExtras = Robolectric.buildActivity(ReplayActivity.class).setup().get();
        assertEquals(View.VISIBLE, noExtras.errorOverlay.getVisibility());
        // The error state says so: its message shows with words, not a blank screen.
        android.widget.TextView message = noExtras.findViewById(R.id.tv_error_message);
        assertTrue(message.isShown() && message.getWidth() > 0 && message.getText().length() > 0);
    }

    @Test
    public void controlsShowAndPipButtonEntersPictureInPictureWhoseActionPausesAndPlays() throws Exception {
        ReplayActivity a = replay(storeDrawing("replay3"));
        await(() -> a.replayStarted);
        assertEquals("1×", a.speedButton.getText().toString());
        assertNotNull(a.pipButton.getDrawable());
        assertNotNull(a.backButton.getDrawable());
        TestAccounts.tap(a.pipButton);
        assertTrue(a.isInPictureInPictureMode());
        // setPackage keeps the broadcast within this app; each PLAY_PAUSE toggles playback, so the
        // first pauses the running replay and the second resumes it.
        a.sendBroadcast(new Intent("com.zenrovia.whiteboard.pip.PLAY_PAUSE").setPackage(a.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.playback.isRunning());
        a.sendBroadcast(new Intent("com.zenrovia.whiteboard.pip.PLAY_PAUSE").setPackage(a.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.playback.isRunning());
        // The back button finishes the activity.
        TestAccounts.tap(a.backButton);
        assertTrue(a.isFinishing());
    }
}
