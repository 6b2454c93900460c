/*
 * Helpers the editor tests share for driving CreateArtActivity and inspecting what it stored.
 * stroke dispatches touches in view coordinates and then drains the looper, and tapTool opens the
 * extended panel first when it is closed. board, put, read and drawingsOf move data between the
 * editor, file storage and the database, and until polls a condition while letting main-thread
 * work run. The class keeps no state, and its private constructor means it is never instantiated.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertTrue;
import com.zenrovia.whiteboard.TestAccounts;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;


/** Few lines the editor tests share: a finger stroke, a tool tap, a sign-in, and waiting for the app's threads. */
public final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /**
     * Coordinates go to the view as given, with no viewport mapping, unlike
     * DrawOnCanvasTest.stroke. There are eight MOVEs 16 ms apart, then an UP at t + 200, all
     * sharing down time t.
     */
    static void stroke(CreateArtActivity a, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        a.binding.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 8; i++) {
            a.binding.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8, 0));
        }
        a.binding.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        // Idling after the UP lets whatever the editor posts at the end of a stroke run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tool of the extended panel where it shows, opening the panel with More first. */
    public static void tapTool(CreateArtActivity a, View tool) {
        if (!a.isExtendedPanelOpen) {
            TestAccounts.tap(a.binding.btnMore);
            // Advancing the clock 250 ms lets the slide-in finish, so the tool is laid out and
            // takes the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the panel slides in
        }
        TestAccounts.tap(tool);
    }

    /** Signs in through the auth stand-in with a Google ID token carrying these claims. */
    static void signIn(String uid, String name) {
        TestAccounts.signIn(uid, name);
    }

    /** The editor's strokes as a .wb board, written by the app's own draft writer. */
    static byte[] board(CreateArtActivity src) throws IOException {
        File f = new File(src.getCacheDir(), "board.wb");
        // Writes the actions and the draft snapshot to a cache file, so the returned bytes are
        // exactly what the app's draft writer produces.
        src.draftManager.writeDraftFile(f, src.actionManager.actions, src.draftSnapshot);
        return Files.readAllBytes(f.toPath());
    }

    /** Stores bytes in the storage stand-in; answers the object's gs:// URL. */
    static String put(String path, byte[] bytes) {
        StorageReference ref = FirebaseStorage.getInstance().getReference().child(path);
        // The returned string is the reference's toString, taken right after putBytes is called.
        ref.putBytes(bytes);
        return ref.toString();
    }

    static <T> T read(DatabaseReference ref, Class<T> type) {
        // Reads the reference's current value through the shared snapshot helper and converts it
        // to the requested type; the result is null when the path holds nothing.
        return TestAccounts.snapshot(ref).getValue(type);
    }

    /** The user's drawing records, by id. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> drawingsOf(String uid) {
        Map<String, Map<String, Object>> all = read(FirebaseDatabase.getInstance().getReference("drawings"), Map.class);
        Map<String, Map<String, Object>> mine = new HashMap<>();
        // A missing drawings node reads as null and gives an empty map. A record is kept only when
        // its createdBy equals uid, so records without createdBy are dropped.
        if (all != null) all.forEach((id, d) -> {
            if (uid.equals(d.get("createdBy"))) mine.put(id, d);
        });
        return mine;
    }

    /** Runs the main looper until the app's background work has made the condition true. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of an idle plus a 10 ms sleep, about five seconds, giving
        // background threads time to post their results to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs anything posted after the final check; the assertion then fails if
        // the condition never became true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
