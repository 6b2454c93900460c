/*
 * Starts the generative art screen with a seed extra, lays its window out at 480 by 800 pixels,
 * and steps the art view's frame callback by hand before drawing the whole decor view into a
 * bitmap, so pictures can be compared pixel for pixel. Because the choreographer is paused before
 * each test, every test goes through start, which lays the screen out, and shot, which drives the
 * frames, and every press goes through tap so the delayed click gets its frame. The tests check
 * that one seed gives one picture and that the mode and stroke controls change it. They also check
 * that a picked track plays and pauses, and that share either publishes the frame as a drawing or
 * sends a signed-out user to login.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.generative.GenerativeArtView;
import com.zenrovia.whiteboard.generative.music.MusicTrack;

import unnamed.TrackAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Generative art screen, started as the new-art chooser starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
public class GenerativeArtActivityTest {

    /**
     * The art view posts a new frame from every frame, so the choreographer is paused (else the
     * looper never idles); the frames are stepped by hand instead.
     */
    @org.junit.Before
    public void pauseFrames() {
        // Runs before each test and ahead of start, so the art view's first frame request already
        // meets a paused choreographer.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Forces an exact 480 by 800 measure and layout of the decor view, so view sizes and bitmap
     * sizes are the same on every run; it returns the activity so start can chain it.
     */
    private static <A extends android.app.Activity> A layout(A a) {
        // One frame attaches the window, so the art view's frame loop runs.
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
        // Twenty milliseconds is a little over one frame at 60 a second (16.7 ms), enough for the
        // clock to pass the frame the click waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Builds the activity through create, start and resume with the seed in extra_seed, then lays
     * it out; two activities started with the same seed are expected to draw identical pictures.
     */
    private static GenerativeArtActivity start(long seed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerativeArtActivity.class);
        intent.putExtra("extra_seed", seed);
        return layout(Robolectric.buildActivity(GenerativeArtActivity.class, intent).setup().get());
    }

    /** Steps the art view 120 frames at 60 a second, then draws the whole screen. */
    private static Bitmap shot(GenerativeArtActivity a) {
        GenerativeArtView view = a.binding.generativeArtView;
        // Zeroing frameTime before stepping starts every shot from the same point, so the shared
        // seed and the fixed frame times below make two bitmaps comparable.
        view.frameTime = 0;
        // Frame times are in nanoseconds: starting at 1 s and adding 16,666,667 per step gives 60
        // frames a second, so 120 steps cover two seconds and end at 3,000,000,040 ns.
        long time = 1_000_000_000L;
        for (int i = 0; i < 120; i++) {
            // Each doFrame asks for the next frame; dropping that request before every step leaves
            // only the frames stepped here to move the animation.
            Choreographer.getInstance().removeFrameCallback(view.frameCallback);
            time += 16_666_667L;
            view.frameCallback.doFrame(time);
        }
        // The last frame's request is dropped too, so drawing and later looper idles do not carry
        // the picture past frame 120.
        Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The decor view draws the whole screen, controls included, into an ARGB_8888 bitmap,
        // which is what sameAs compares.
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Counts bright pixels in the art view's area above the controls sheet. */
    private static int lit(GenerativeArtActivity a, Bitmap b) {
        int[] at = new int[2];
        a.binding.generativeArtView.getLocationInWindow(at);
        int bottom = Math.min(a.binding.bottomSheetControls.getTop(), at[1] + a.binding.generativeArtView.getHeight());
        int n = 0;
        for (int y = at[1]; y < bottom; y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (Color.red(c) + Color.green(c) + Color.blue(c) > 60) n++;
            }
        }
        return n;
    }

    /**
     * Two activities on seed 42 must match exactly, and a third on the same seed with the mandala
     * mode tapped must still draw more than 500 bright pixels yet differ from the first picture.
     */
    @Test
    public void screenDrawsTheSeedsPictureAndTheModeChangesIt() {
        GenerativeArtActivity a = start(42L);
        assertTrue("art view has no size", a.binding.generativeArtView.getWidth() > 0 && a.binding.generativeArtView.getHeight() > 0);
        Bitmap zen = shot(a);
        assertTrue("blank screen", lit(a, zen) > 500);
        assertTrue("same seed, other picture", zen.sameAs(shot(start(42L))));

        GenerativeArtActivity b = start(42L);
        tap(b.binding.btnModeMandala);
        Bitmap mandala = shot(b);
        assertTrue(lit(b, mandala) > 500);
        assertFalse("mode button changed nothing", zen.sameAs(mandala));
    }

    @Test
    public void strokeSliderChangesWhatIsDrawn() {
        // Both activities use seed 42, so the slider set to its own valueTo is the only difference
        // between the two pictures.
        Bitmap plain = shot(start(42L));
        GenerativeArtActivity a = start(42L);
        a.binding.sliderStrokeWidth.setValue(a.binding.sliderStrokeWidth.getValueTo());
        assertFalse("stroke slider changed nothing", plain.sameAs(shot(a)));
    }

    @Test
    public void pickedTrackPlaysAndThePlayButtonPausesIt() {
        GenerativeArtActivity a = start(42L);
        for (MusicTrack track : a.viewModel.tracks.getValue()) {
            // Each track's URL gets media info of 60,000 ms length and 0 ms preparation delay; the
            // shadow player needs an entry for a data source before it can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.r2Url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        // The music controls sit below the sheet's peek: the sheet is pulled up as a drag would leave it.
        a.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet settles through an animation; up to 50 steps of 20 ms, one second of clock,
        // are allowed, and the loop stops early once the state reads expanded.
        for (int i = 0; i < 50 && a.sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("no track rows", a.binding.rvMusicTracks.findViewHolderForAdapterPosition(0));
        assertEquals(a.viewModel.tracks.getValue().get(0).title, ((TrackAdapter.Holder) a.binding.rvMusicTracks
                .findViewHolderForAdapterPosition(0)).binding.tvTrackTitle.getText().toString());
        tap(a.binding.rvMusicTracks.findViewHolderForAdapterPosition(0).itemView);
        // A further 100 ms lets the click and the player's start run on the main looper before the
        // playing state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("picked track does not play", a.viewModel.player.isPlaying());
        assertEquals(Boolean.TRUE, a.viewModel.playing.getValue());
        // The same button toggles: the first tap pauses and the second resumes, each checked
        // against the player itself.
        tap(a.binding.btnMusicPlayPause);
        assertFalse("play button did not pause", a.viewModel.player.isPlaying());
        assertEquals(Boolean.FALSE, a.viewModel.playing.getValue());
        tap(a.binding.btnMusicPlayPause);
        assertTrue("play button did not resume", a.viewModel.player.isPlaying());
    }

    @Test
    public void shareSendsTheFrameAsAPublishedDrawingAndAsksSignedOutUsersToLogIn() throws Exception {
        // Clearing the accounts makes the first activity start signed out, so share must open the
        // login screen instead of publishing.
        com.zenrovia.whiteboard.TestAccounts.reset();
        GenerativeArtActivity out = start(42L);
        tap(out.binding.fabShare);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        com.zenrovia.whiteboard.TestAccounts.signIn("g1", "Gia");
        GenerativeArtActivity a = start(42L);
        // Steps and draws 120 frames before sharing, so the view has rendered content for the
        // upload.
        shot(a);
        tap(a.binding.fabShare);
        assertEquals(View.VISIBLE, a.binding.publishProgress.getVisibility());
        // The upload's results are posted to the main looper; a drawn frame's layout pass holds
        // them back until the clock steps a frame, so the clock is stepped, not just idled.
        for (int i = 0; i < 500 && a.binding.publishProgress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The frames stop, and the last steps run the pending layout passes (each holds the looper's
        // messages behind a barrier until its frame), so the looper idles again.
        Choreographer.getInstance().removeFrameCallback(a.binding.generativeArtView.frameCallback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(a.getString(com.zenrovia.whiteboard.R.string.toast_published_successfully),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.util.Map<String, java.util.Map<String, Object>> mine = EditorTestSupport.drawingsOf("g1");
        assertEquals(1, mine.size());
        String id = mine.keySet().iterator().next();
        assertEquals("generative", mine.get(id).get("generationMode"));
        // The feeds list createdAt ascending, so a new drawing stores it negated to come first.
        assertTrue(((Number) mine.get(id).get("createdAt")).longValue() < 0);
        // The record's picture and thumbnail are read back from where they were uploaded.
        byte[] image = PublishTest.served((String) mine.get(id).get("url"));
        // The uploaded picture is 2000 pixels wide, whatever the 480 pixel screen size.
        assertEquals(2000, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        assertTrue(PublishTest.served((String) mine.get(id).get("thumbUrl")).length > 0);
    }
}
