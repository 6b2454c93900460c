/*
 * Tests ColorTherapyView and TherapyParticleView directly inside a bare activity, with a plain
 * Application instead of the app's own. The canvas is laid out at 1000 x 1000 so template units
 * are pixels. Each test sets a template, colour and fill mode, sends touches, and then checks the
 * fill listener's log and the fillBitmap pixels. The last test freezes a particle burst halfway
 * through and looks for drawn particles away from the origin.
 */
package com.zenrovia.whiteboard.colortherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppUtils;
import unnamed.DraftStore;
import unnamed.FillMode;
import unnamed.TemplateLookup;
import unnamed.TherapyFillCallback;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The view alone, without the app's start.
@Config(application = android.app.Application.class)
public class ColorTherapyViewTest {
    /**
     * Opaque ARGB colours. The log records them through Integer.toHexString, which is why the
     * expected strings are lowercase, such as "ffe53935".
     */
    private static final int RED = 0xFFE53935;
    private static final int BLUE = 0xFF1E88E5;

    private ColorTherapyView view;
    /**
     * Each entry has the form "region:previous>colour" in hex, and previous is 0 for a region that
     * was never filled.
     */
    private final List<String> fills = new ArrayList<>();

    /**
     * A 300 x 300 square whose id also serves as its name.
     */
    private static TherapyRegion square(String id, float left, float top) {
        Path p = new Path();
        p.addRect(left, top, left + 300, top + 300, Path.Direction.CW);
        return new TherapyRegion(id, id, p);
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built with no attributes. Square a covers 100 to 400 and square b covers 600
        // to 900, both across y 100 to 400.
        view = new ColorTherapyView(activity, null);
        view.setTemplate(new TherapyTemplate("t", "Two squares", "test", "easy", -1, -16777216,
                Arrays.asList(square("a", 100, 100), square("b", 600, 100))));
        view.setOnFillListener((TherapyFillCallback) (regionId, previous, color, x, y) ->
                fills.add(regionId + ":" + Integer.toHexString(previous) + ">" + Integer.toHexString(color)));
        // Logical units map 1:1 to pixels in a 1000 x 1000 view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Measuring and laying out before any touch gives the view its size, which the 1:1 mapping
        // depends on.
        view.layout(0, 0, 1000, 1000);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The 500 ms idle lets work the view posts after a tap run before the test reads anything.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void tapFillsOnlyTheTappedRegionWithTheSelectedColour() {
        view.setSelectedColor(RED);
        tap(250, 250);
        view.setSelectedColor(BLUE);
        tap(750, 250);
        // Refilling a records red as its previous colour.
        tap(250, 250);
        tap(500, 800); // outside every region: nothing happens

        assertEquals(Arrays.asList("a:0>ffe53935", "b:0>ff1e88e5", "a:ffe53935>ff1e88e5"), fills);
        assertEquals(BLUE, view.fillBitmap.getPixel(250, 250));
        assertEquals(BLUE, view.fillBitmap.getPixel(750, 250));
        // 0 is a transparent pixel, meaning the fill layer has nothing there.
        assertEquals(0, view.fillBitmap.getPixel(500, 800));

        // Undo in the screen restores a region's previous colour the same way; 0 clears it.
        view.setRegionFill(0, "b");
        assertEquals(0, view.fillBitmap.getPixel(750, 250));
        // Clearing b removes its entry, leaving only a's fill.
        assertEquals(1, view.getFillColors().size());
    }

    @Test
    public void brushStrokeStaysInsideTheRegionItStartedIn() {
        view.setSelectedColor(RED);
        view.setFillMode(FillMode.BRUSH);
        // The stroke starts in a at x 150, passes x 350 and continues into b at x 750. Only a is
        // logged, and b's pixel stays clear.
        touch(MotionEvent.ACTION_DOWN, 150, 250);
        touch(MotionEvent.ACTION_MOVE, 350, 250);
        touch(MotionEvent.ACTION_MOVE, 750, 250); // drags on into region b
        touch(MotionEvent.ACTION_UP, 750, 250);

        assertEquals(Arrays.asList("a:0>ffe53935"), fills);
        assertEquals(RED, view.fillBitmap.getPixel(250, 250));
        // A brush paints along the stroke, not across the whole region, so y 350 stays clear while
        // y 250 is red.
        assertEquals(0, view.fillBitmap.getPixel(250, 350)); // below the stroke, not yet painted
        assertEquals(0, view.fillBitmap.getPixel(750, 250));
    }

    @Test
    public void dragInTapModeFillsNothing() {
        view.setSelectedColor(RED);
        touch(MotionEvent.ACTION_DOWN, 250, 250);
        // The down is in a and the up is in b. In tap mode neither square is filled, and nothing
        // is logged.
        touch(MotionEvent.ACTION_MOVE, 750, 250);
        touch(MotionEvent.ACTION_UP, 750, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(0, fills.size());
        assertEquals(0, view.fillBitmap.getPixel(750, 250));
    }

    @Test
    public void harmonicWaveCentreReachesTheWavyEdgeOfTheFirstBand() {
        // The wave template is built from a parsed id string instead of a hand-made list of
        // regions.
        view.setTemplate(AppUtils.createTherapyTemplate(TemplateLookup.parse("gen_wave_n6_s12")));
        view.setSelectedColor(RED);
        // From the centre (500, 500), dx is 92 and dy is 25, so the distance is about 95.3. The
        // logged id shows that the centre region took the fill.
        tap(592, 525); // radius 95 where the wave pushes the first band's inner edge out to 105

        assertEquals(Arrays.asList("gen_2_12_n=6.0_center:0>ffe53935"), fills);
    }

    @Test
    public void complexMandalaWedgeFillLeavesTheCentreAndInnerPetals() {
        // Replaces the two squares with the template whose id is mandala_02. If no such template
        // exists, the squares stay.
        for (Object t : DraftStore.createTemplates()) {
            if (((TherapyTemplate) t).getTemplateId().equals("mandala_02")) view.setTemplate((TherapyTemplate) t);
        }
        view.setSelectedColor(RED);
        tap(694, 548); // first wedge

        assertEquals(RED, view.fillBitmap.getPixel(694, 548));
        // The canvas centre and the point at (555, 595) stay clear, so the fill stayed inside the
        // wedge.
        assertEquals(0, view.fillBitmap.getPixel(500, 500));
        assertEquals(0, view.fillBitmap.getPixel(555, 595));
    }

    @Test
    public void burstParticlesMoveAwayFromWhereTheyWereEmitted() {
        // The particle view is laid out without a measure pass. It gets a 700 burst and 12
        // particles at (500, 500) in a single colour.
        TherapyParticleView particles = new TherapyParticleView(view.getContext(), null);
        particles.layout(0, 0, 1000, 1000);
        particles.startBurst(700);
        particles.emitParticles(500, 500, 12, new int[]{RED}, false);
        // Pausing the animator and setting its fraction to 0.5 freezes the particles halfway, so
        // drawing gives a fixed frame.
        particles.animator.pause();
        particles.animator.setCurrentFraction(0.5f);
        Bitmap shot = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        particles.draw(new Canvas(shot));

        int far = 0;
        // Samples every second pixel and counts the drawn ones more than 40 px from the emit
        // point. One is enough to show the particles moved outward.
        for (int y = 0; y < 1000; y += 2) {
            for (int x = 0; x < 1000; x += 2) {
                if (shot.getPixel(x, y) != 0 && Math.hypot(x - 500, y - 500) > 40) far++;
            }
        }
        assertTrue(far > 0);
    }
}
