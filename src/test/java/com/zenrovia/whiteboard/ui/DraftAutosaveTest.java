/*
 * Checks the editor's debounced autosave. After one down, move and up gesture the test moves the
 * main looper's clock 400 ms and expects no draft yet, then 100 ms more to reach the 500 ms delay.
 * The write runs on a background thread, so the test polls the drafts folder for up to 5 s, 100
 * tries of 50 ms, before loading the file back.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenrovia.whiteboard.canvas.CanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.PathStartAction;

/** Drafts: a stroke on the editor's canvas is saved as a draft file 500 ms after the last edit. */
@RunWith(RobolectricTestRunner.class)
public class DraftAutosaveTest {

    @Test
    public void strokeIsSavedAsDraftAfterTheDebounce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class).putExtra("extra_mode", "new");
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
        CanvasView canvas = a.binding.canvasView;
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, with event times 0, 20 and 40 ms after it.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 90, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 150, 0));
        File drafts = new File(a.getFilesDir(), "drafts");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // At 400 ms the debounce has not fired, so the folder is still empty.
        assertEquals(0, drafts.listFiles().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The file is written on a background thread.
        for (int i = 0; i < 100 && drafts.listFiles().length == 0; i++) Thread.sleep(50);
        File[] files = drafts.listFiles();
        assertEquals(1, files.length);
        // Draft files are named draft_, then an id, then .wb.
        assertTrue(files[0].getName().matches("draft_.+\\.wb"));
        // A further wait after the file appears gives the background write time to finish before
        // loadDraft reads it.
        Thread.sleep(200);
        ArrayList saved = a.draftManager.loadDraft(files[0]);
        // The saved actions begin with the stroke's PathStartAction.
        assertTrue(saved.get(0) instanceof PathStartAction);
    }
}
