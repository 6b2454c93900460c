/*
 * Drives the drawing editor with real touch events and reads back rendered pixels to check
 * strokes, undo and redo, colour picking, the brush library, the eraser, the eyedropper and glow
 * mode. start builds the editor with the "new" mode extra and drains the main looper. stroke sends
 * a DOWN, eight MOVEs and an UP through touch, which maps canvas units to view pixels through the
 * view's viewport. pixel renders the whole view with shot and then samples one point. Native
 * graphics mode makes these pixel reads reflect real drawing, and tests that open dialogs or
 * fragments idle the looper after each tap so the UI settles before the next step.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import org.robolectric.RuntimeEnvironment;

import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.canvas.CanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BrushSettings;
import unnamed.StrokeState;

/** Job: draw on the blank canvas that the new-art chooser opens; undo and redo through the toolbar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawOnCanvasTest {
    /**
     * Opaque white, the colour a blank canvas shows; it is compared against the full ARGB ints
     * that getPixel returns.
     */
    public static final int WHITE = 0xFFFFFFFF;
    /**
     * The colour the tests expect from the fourth swatch of the picker grid, child index 3.
     */
    static final int RED = 0xFFF44336;

    /** The editor as the chooser's blank-canvas option starts it. */
    public static CreateArtActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class)
                .putExtra("extra_mode", "new");
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
        // Draining the main looper lets posted setup work finish before a test touches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** A straight stroke from (x0, y0) to (x1, y1) in canvas units (0..1000). */
    public static void stroke(CanvasView v, float x0, float y0, float x1, float y1) {
        // All events share one down time t and step 20 ms apart, and the UP lands at t + 200,
        // after the last MOVE at t + 160.
        long t = SystemClock.uptimeMillis();
        touch(v, t, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 8; i++) {
            // Eight equal steps: from (300, 500) to (700, 500) the moves land at x = 350, 400,
            // ..., 700, so the stroke covers every point the first test samples.
            touch(v, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8);
        }
        touch(v, t + 200, MotionEvent.ACTION_UP, x1, y1);
    }

    static void touch(CanvasView v, long time, int action, float x, float y) {
        // Coordinates go through the viewport so tests work in canvas units whatever the view's
        // size or zoom; meta state is 0.
        MotionEvent e = MotionEvent.obtain(time, time, action, v.viewport.toViewX(x), v.viewport.toViewY(y), 0);
        v.dispatchTouchEvent(e);
        // Recycling returns the event to the pool once dispatch has finished.
        e.recycle();
    }

    /** The canvas as the screen shows it. */
    static Bitmap shot(CanvasView v) {
        // A fresh bitmap is made on every call, sized to the view, so each read sees the state
        // after the latest undo or redo.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The shown colour at canvas point (x, y). */
    public static int pixel(CanvasView v, float x, float y) {
        // The cast truncates the view coordinate to a pixel index, and the whole view is redrawn
        // for every single sample.
        return shot(v).getPixel((int) v.viewport.toViewX(x), (int) v.viewport.toViewY(y));
    }

    @Test
    public void strokeShowsInBrushColourAndUndoRedoToggleIt() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        // A fresh canvas shows none of the panels the editor opens on demand.
        for (View panel : new View[]{a.binding.cvExtended, a.binding.cvContextual, a.binding.aiComparisonBar}) {
            assertFalse(panel.isShown());
        }
        stroke(v, 300, 500, 700, 500);
        // Samples every 50 units from 350 to 650, inside the stroke's ends, so the shape of the
        // brush's end caps doesn't matter.
        for (int x = 350; x <= 650; x += 50) assertEquals(a.currentBrush.color, pixel(v, x, 500));
        // A point 100 units above the line stays white, so the stroke is thin and horizontal.
        assertEquals(WHITE, pixel(v, 500, 400));

        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(WHITE, pixel(v, 500, 500));
        TestAccounts.tap(a.binding.btnRedo);
        assertEquals(a.currentBrush.color, pixel(v, 500, 500));

        // Back with unsaved strokes asks before leaving.
        TestAccounts.tap(a.binding.btnBack);
        // A dialog shows and the activity keeps running: leaving needs a confirmation once there
        // are strokes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** The row at position i of a list, laid out if it was off screen. */
    static android.view.View row(RecyclerView list, int i) {
        // Scrolling alone doesn't bind an off-screen row here; the explicit measure and layout at
        // 320 by 240 binds the holder, so findViewHolderForAdapterPosition returns it.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 240);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void pickedColourAndLibraryBrushDrawAndTheEraserRemovesPaint() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        TestAccounts.tap(a.binding.btnColor);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment found by its tag; the idle above commits the fragment
        // transaction that adds it.
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("brush_color_picker");
        TestAccounts.tap(((GridLayout) picker.requireView().findViewById(R.id.colorGrid)).getChildAt(3)); // red swatch
        shadowOf(Looper.getMainLooper()).idle();
        stroke(v, 300, 400, 700, 400);
        assertEquals(RED, pixel(v, 500, 400));

        // Brush library: the Watercolors tab, then its brush.
        TestAccounts.tap(a.binding.btnBrush);
        shadowOf(Looper.getMainLooper()).idle();
        View library = a.getSupportFragmentManager().findFragmentById(R.id.brushLibraryContainer).requireView();
        // Category row 4 is the Watercolors tab, and its first brush is picked next; each click is
        // followed by an idle so the next list is bound.
        row(library.findViewById(R.id.rvCategories), 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(library.findViewById(R.id.rvBrushes), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stroke(v, 300, 600, 700, 600);
        // The brush recorded with the stroke changes type but keeps the red picked earlier, so
        // choosing a library brush keeps the current colour.
        BrushSettings used = lastStroke(a).brush;
        assertEquals("watercolor", used.type);
        assertEquals(RED, used.color);
        int wash = pixel(v, 500, 600);
        // A watercolour wash is not solid red but still leans red: its red channel is higher than
        // its green.
        assertTrue(Color.red(wash) > Color.green(wash) && wash != RED);

        // The eraser takes away the red stroke it crosses, and only that one.
        tapTool(a, a.binding.btnEraser);
        // A vertical eraser stroke from y 300 to 450 crosses the red line at y 400 but stops short
        // of the wash at y 600.
        stroke(v, 500, 300, 500, 450);
        assertEquals(WHITE, pixel(v, 500, 400));
        assertEquals(wash, pixel(v, 500, 600));
    }

    @Test
    public void eyedropperTakesTheBrushColourFromTheCanvas() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        TestAccounts.tap(a.binding.btnColor);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("brush_color_picker");
        TestAccounts.tap(picker.requireView().findViewById(R.id.btnEyedropper));
        shadowOf(Looper.getMainLooper()).idle();
        // Start and end are the same point, so every move lands on (500, 500) and the gesture acts
        // as a tap.
        stroke(v, 500, 500, 500, 500); // a tap on the white canvas samples, and draws nothing
        assertEquals(WHITE, a.currentBrush.color);
        // No stroke was recorded, so the sampling tap consumed the touch.
        assertTrue(a.actionManager.strokes.isEmpty());
    }

    @Test
    public void glowModeDarkensTheCanvasAndLeavingItRestoresThePickedBackground() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        tapTool(a, a.binding.btnBackground);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("bg_color_picker");
        TestAccounts.tap(((GridLayout) picker.requireView().findViewById(R.id.colorGrid)).getChildAt(3)); // red swatch
        // The background colour shows right after the swatch tap, with no idle in between.
        assertEquals(RED, pixel(v, 500, 500));
        TestAccounts.tap(a.binding.btnGlow);
        // Glow mode shows a fixed dark background in place of the picked one.
        assertEquals(0xFF1A1A2E, pixel(v, 500, 500));
        assertEquals(unnamed.BrushMode.GLOW, v.getDrawingMode());
        TestAccounts.tap(a.binding.btnGlow);
        // Turning glow off brings back the red picked earlier, not white.
        assertEquals(RED, pixel(v, 500, 500));
        assertEquals(unnamed.BrushMode.NORMAL, v.getDrawingMode());
    }

    /**
     * Returns the last value the strokes map yields, or null when there are none; which stroke
     * that is depends on the map's iteration order.
     */
    static StrokeState lastStroke(CreateArtActivity a) {
        StrokeState last = null;
        for (Object s : a.actionManager.strokes.values()) last = (StrokeState) s;
        return last;
    }
}
