/*
 * Starts the infinite geometry screen, lays it out at 480 by 800 pixels, and drives its geometry
 * view's frame callback by hand so that whole-screen bitmaps can be compared. Frames are paused
 * before each test; tap lets one frame pass after a press, settled lets the controls sheet finish
 * sliding, and shot steps 90 frames before drawing. The tests check that the picture repeats and
 * that the spiral chip changes it. They also check that the options and toggle buttons move the
 * sheet between expanded, hidden and collapsed, and that share publishes one infinite-mode drawing
 * for the signed-in user.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Infinite geometry screen, started as the new-art chooser starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
public class InfiniteArtActivityTest {

    /**
     * The art views post a new frame from every frame, so the choreographer is paused (else the
     * looper never idles); the screen is laid out and its frames stepped by hand instead.
     */
    @org.junit.Before
    public void pauseFrames() {
        // Runs before each test and ahead of start, so the geometry view's first frame request
        // already meets a paused choreographer.
        ShadowChoreographer.setPaused(true);
    }

    private static <A extends android.app.Activity> A layout(A a) {
        // One frame attaches the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return a;
    }

    /** Taps as a finger would; a frame then passes, so the click that waits for the pressed state's drawing runs. */
    private static void tap(View control) {
        TestAccounts.tap(control);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The controls sheet's state once its slide (at most 600 ms) is over; the clock steps a frame at a time. */
    private static int settled(InfiniteArtActivity a) {
        // Fifty steps of 20 ms give one second of clock, past the 600 ms slide; all steps always
        // run before the state is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return a.bottomSheet.getState();
    }

    private static InfiniteArtActivity start() {
        // No extras are passed, so each start gives the same screen, which the repeat check in the
        // first test relies on.
        return layout(Robolectric.buildActivity(InfiniteArtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfiniteArtActivity.class)).setup().get());
    }

    /** Steps the geometry view 90 frames at 60 a second, then draws the whole screen. */
    private static Bitmap shot(InfiniteArtActivity a) {
        InfiniteGeometryView view = a.binding.infiniteGeometryView;
        // 90 steps of 16,666,667 ns from 1 s end at 2,500,000,030 ns, one and a half seconds of
        // animation.
        long time = 1_000_000_000L;
        for (int i = 0; i < 90; i++) {
            // Each doFrame asks for the next frame; dropping that request before every step leaves
            // only the stepped frames to move the view.
            Choreographer.getInstance().removeFrameCallback(view.frameCallback);
            time += 16_666_667L;
            view.frameCallback.doFrame(time);
        }
        Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts over the whole bitmap, controls included; a pixel counts when its red, green and blue
     * sum above 60.
     */
    private static int lit(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (Color.red(c) + Color.green(c) + Color.blue(c) > 60) n++;
            }
        }
        return n;
    }

    @Test
    public void screenDrawsAndThePatternChipChangesIt() {
        InfiniteArtActivity a = start();
        assertTrue("geometry view has no size", a.binding.infiniteGeometryView.getWidth() > 0);
        Bitmap ripple = shot(a);
        assertTrue("blank screen", lit(ripple) > 500);
        // The geometry has no randomness: the same frames draw the same picture again.
        assertTrue("same frames, other picture", ripple.sameAs(shot(start())));

        InfiniteArtActivity b = start();
        tap(b.binding.chipSpiral);
        Bitmap spiral = shot(b);
        assertTrue(lit(spiral) > 500);
        assertFalse("pattern chip changed nothing", ripple.sameAs(spiral));
    }

    @Test
    public void optionsOpensTheControlsAndTheToggleHidesAndShowsThem() {
        InfiniteArtActivity a = start();
        tap(a.binding.btnOptions);
        // Options opens the sheet fully; the toggle then hides it, and a second toggle brings it
        // back collapsed rather than expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, settled(a));
        tap(a.binding.btnControlsToggle);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, settled(a));
        tap(a.binding.btnControlsToggle);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, settled(a));
    }

    @Test
    public void shareSendsTheFrameAsAPublishedDrawing() throws Exception {
        com.zenrovia.whiteboard.TestAccounts.reset();
        com.zenrovia.whiteboard.TestAccounts.signIn("i1", "Ida");
        InfiniteArtActivity a = start();
        shot(a);
        tap(a.binding.fabShare);
        // The share button stays disabled while publishing, and its re-enabling is what the wait
        // loop below watches for.
        assertFalse("share stays enabled while publishing", a.binding.fabShare.isEnabled());
        // Frames step the clock so the upload results posted to the main looper run.
        for (int i = 0; i < 500 && !a.binding.fabShare.isEnabled(); i++) {
            // Real sleeps give the upload's background work time while the stepped clock runs what
            // it posts; the loop gives up after 500 rounds, about ten seconds of sleep.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The frames stop, and the last steps run the pending layout passes (each holds the looper's
        // messages behind a barrier until its frame), so the looper idles again.
        Choreographer.getInstance().removeFrameCallback(a.binding.infiniteGeometryView.frameCallback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(a.getString(R.string.toast_published_successfully), ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> mine = EditorTestSupport.drawingsOf("i1");
        assertEquals(1, mine.size());
        String id = mine.keySet().iterator().next();
        assertEquals("infinite", mine.get(id).get("generationMode"));
        // A negative createdAt is how a new drawing comes first in feeds sorted ascending.
        assertTrue("not listed newest first", ((Number) mine.get(id).get("createdAt")).longValue() < 0);
        // The record's picture and thumbnail are read back from where they were uploaded.
        byte[] image = PublishTest.served((String) mine.get(id).get("url"));
        // Only a decodable image of nonzero width is required here, with no fixed size.
        assertTrue(BitmapFactory.decodeByteArray(image, 0, image.length).getWidth() > 0);
        assertTrue(PublishTest.served((String) mine.get(id).get("thumbUrl")).length > 0);
    }
}
