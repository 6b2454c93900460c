/*
 * Tests of CanvasView as used inside CreateArtActivity: multi-finger taps undo and redo, a
 * symmetric stroke and its copies undo together, and the eraser and pen only touch the active
 * layer, which takes nothing while locked. start, stroke and pixel come from DrawOnCanvasTest; tap
 * and send build multi-pointer MotionEvents and send them straight to the view, with no hit
 * testing.
 */
package com.zenrovia.whiteboard.canvas;

import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.WHITE;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.pixel;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.start;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LayerAddAction2;
import unnamed.LayerLockAction2;
import unnamed.SymmetryConfig;

/** Rules of the canvas engine under the editor: gestures, grouped undo, layer-bound tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {
    /**
     * Opaque black in ARGB, the pen's default colour as read back by pixel().
     */
    private static final int BLACK = 0xFF000000;

    /** A tap with n fingers: the first finger lands, the others join, then all lift. */
    private static void tap(CanvasView v, int fingers) {
        long t = SystemClock.uptimeMillis();
        for (int n = 1; n <= fingers; n++) {
            int action = n == 1 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_POINTER_DOWN | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            send(v, t, action, n);
        }
        for (int n = fingers; n >= 2; n--) {
            send(v, t + 50, MotionEvent.ACTION_POINTER_UP | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT), n);
        }
        send(v, t + 60, MotionEvent.ACTION_UP, 1);
    }

    /**
     * Each event carries every finger still down: ids 0 to count-1 at x = 100, 140, 180 and so on,
     * all at y = 200, with downTime and eventTime both set to t.
     */
    private static void send(CanvasView v, long t, int action, int count) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 40 * i;
            coords[i].y = 200;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // The trailing arguments set metaState, buttonState, deviceId, edgeFlags, source and flags
        // to 0, and the x and y precision to 1.
        MotionEvent e = MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void twoFingerTapUndoesAndThreeFingerTapRedoes() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        // The stroke runs along y = 500 from x = 300 to x = 700, so (500,500) lies on it.
        stroke(v, 300, 500, 700, 500);
        tap(v, 2);
        assertEquals(WHITE, pixel(v, 500, 500));
        tap(v, 3);
        assertEquals(BLACK, pixel(v, 500, 500));
        // After a two-finger gesture the toolbar's undo still takes the stroke back.
        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(WHITE, pixel(v, 500, 500));
    }

    @Test
    public void symmetricStrokeUndoesAsOneGesture() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        stroke(v, 300, 500, 700, 500);
        v.setSymmetryConfig(new SymmetryConfig(2, 4));
        stroke(v, 520, 100, 520, 300); // and its copies at 90, 180 and 270 degrees
        // (480,800) is covered only by a copy of the vertical stroke. After one undo, both that
        // copy and the original at (520,200) are gone, while the first stroke at (400,500) stays.
        assertEquals(BLACK, pixel(v, 480, 800));
        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(WHITE, pixel(v, 480, 800));
        assertEquals(WHITE, pixel(v, 520, 200));
        assertEquals(BLACK, pixel(v, 400, 500));
    }

    @Test
    public void eraserAndStrokesKeepToTheActiveLayerAndLockedLayersTakeNoStroke() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        stroke(v, 300, 500, 700, 500);
        // Adds a layer "top" and makes it active, so the eraser works on it and cannot clear the
        // stroke on the layer below.
        a.actionManager.addAction(new LayerAddAction2(1, 0L, "top", "Layer 2"));
        a.actionManager.activeLayerId = "top";
        tapTool(a, a.binding.btnEraser);
        stroke(v, 500, 400, 500, 600);
        assertEquals(BLACK, pixel(v, 500, 500));

        tapTool(a, a.binding.btnEraser); // back to the pen
        // Locks "top": a stroke then adds no action, draws no pixels and stores no new stroke.
        a.actionManager.addAction(new LayerLockAction2(0L, "top", true));
        int logged = a.actionManager.actions.size();
        stroke(v, 300, 700, 700, 700);
        assertEquals(logged, a.actionManager.actions.size());
        assertEquals(WHITE, pixel(v, 500, 700));
        assertTrue(a.actionManager.strokes.size() == 1);
    }
}
