/*
 * Drives a laid-out CanvasView with synthetic touch events and checks the result by drawing the
 * view into a bitmap and reading single pixels. Native graphics mode makes those pixels real.
 * serializeBoard and render are tested as a pair, including scaling to a larger view and rejecting
 * bad input. Undo and redo, the eraser and the base colour are checked through the same pixel
 * reads.
 */
package com.zenrovia.whiteboard.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenrovia.whiteboard.model.draw.Line;
import com.zenrovia.whiteboard.model.draw.Pen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The older editor's board: touch input to shapes, the saved JSON and its replay, undo and redo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {

    /**
     * The view is built on a started activity and laid out by hand at w by h. That size decides
     * where touches land and how big the pixel read-back is.
     */
    private static CanvasView canvas(int w, int h) {
        CanvasView view = new CanvasView(Robolectric.buildActivity(Activity.class).setup().get());
        view.layout(0, 0, w, h);
        return view;
    }

    /** A finger down at the first point, moved through the rest and lifted at the last. */
    public static void stroke(CanvasView view, float... xy) {
        // All events share one timestamp. xy must hold at least one pair; with exactly one pair,
        // down and up fall on the same point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /**
     * Draws the whole view into a new ARGB bitmap and returns one pixel, so the result includes
     * the background as well as the shapes.
     */
    private static int shown(CanvasView view, int x, int y) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void savedBoardReplaysItsShapesScaledToAnotherView() {
        CanvasView source = canvas(200, 200);
        // A pen stroke along y=100 from x=20 to x=180 uses the default drawer. A vertical line
        // from (100,20) to (100,60) follows after switching to LINE.
        stroke(source, 20, 100, 60, 100, 100, 100, 140, 100, 180, 100);
        source.setDrawer(CanvasView.Drawer.LINE);
        stroke(source, 100, 20, 100, 60);
        String json = source.serializeBoard();
        assertTrue(json, json.contains("\"type\":\"PEN\"") && json.contains("\"type\":\"LINE\""));

        CanvasView replay = canvas(400, 400);
        replay.render(json);
        assertEquals(2, replay.getBoard().getShapes().size());
        Pen pen = (Pen) replay.getBoard().getShapes().getFirst();
        assertEquals(4, pen.getPoints().size());
        assertTrue(replay.getBoard().getShapes().getLast() instanceof Line);
        // Drawn at twice the size: the stroke along y=100 now lies along y=200.
        assertEquals(Color.BLACK, shown(replay, 200, 200));
        // (200,300) maps back to (100,150) in the source, where nothing was drawn.
        assertEquals(Color.WHITE, shown(replay, 200, 300));
        // A shape of an unknown type fails to read, and the board shown stays.
        replay.render("{\"shapes\":[{\"type\":\"BLOB\"}]}");
        assertEquals(2, replay.getBoard().getShapes().size());

        // A board holding an image is not written out.
        source.addImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), new Matrix());
        assertNull(source.serializeBoard());
    }

    @Test
    public void undoAndRedoMoveTheLastShapeAndRedrawTheBoard() {
        CanvasView view = canvas(200, 200);
        // undo and redo return whether they changed anything, so undo on an empty history returns
        // false.
        assertFalse(view.undo());
        stroke(view, 20, 100, 60, 100, 100, 100, 140, 100);
        assertEquals(Color.BLACK, shown(view, 80, 100));

        assertTrue(view.undo());
        assertTrue(view.getBoard().getShapes().isEmpty());
        assertEquals(Color.WHITE, shown(view, 80, 100));
        assertTrue(view.redo());
        assertEquals(1, view.getBoard().getShapes().size());
        assertEquals(Color.BLACK, shown(view, 80, 100));
        assertFalse(view.redo());

        view.undo();
        // Clearing after an undo drops the redo history, so redo has nothing left to restore.
        view.clear();
        assertFalse(view.redo());
    }

    @Test
    public void eraserPaintsInTheBackgroundColourAlsoAfterItChanges() {
        CanvasView view = canvas(200, 200);
        stroke(view, 20, 100, 60, 100, 100, 100, 140, 100);
        view.setDrawer(CanvasView.Drawer.ERASER);
        // The vertical eraser stroke at x=80 crosses the pen line at (80,100) and never reaches
        // x=130.
        stroke(view, 80, 60, 80, 100, 80, 140);
        assertEquals(Color.WHITE, shown(view, 80, 100));
        assertEquals(Color.BLACK, shown(view, 130, 100));

        // Changing the base colour afterwards also recolours the erased spot, so eraser marks keep
        // matching the background.
        view.setBaseColor(Color.BLUE);
        assertEquals(Color.BLUE, shown(view, 80, 100));
        assertEquals(Color.BLUE, shown(view, 10, 10));
        assertEquals(Color.BLACK, shown(view, 130, 100));
    }

    @Test
    public void savedDotAndBackgroundShowOnALaidOutView() {
        CanvasView source = canvas(200, 200);
        source.setBaseColor(Color.BLUE);
        // A stroke whose down, move and up share one point still saves as a visible dot. Replayed
        // at twice the size it shows at (100,100), and the blue base colour travels with the
        // board.
        stroke(source, 50, 50, 50, 50);
        CanvasView replay = canvas(400, 400);
        replay.render(source.serializeBoard());
        assertEquals(Color.BLACK, shown(replay, 100, 100));
        assertEquals(Color.BLUE, shown(replay, 10, 10));
    }
}
