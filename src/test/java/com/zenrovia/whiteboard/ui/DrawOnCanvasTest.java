package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.zenrovia.whiteboard.canvas.CanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job: draw on the blank canvas that the new-art chooser opens; undo and redo through the toolbar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawOnCanvasTest {
    static final int WHITE = 0xFFFFFFFF;

    /** The editor as the chooser's blank-canvas option starts it. */
    static CreateArtActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class)
                .putExtra("extra_mode", "new");
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** A straight stroke from (x0, y0) to (x1, y1) in canvas units (0..1000). */
    static void stroke(CanvasView v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 8; i++) {
            touch(v, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8);
        }
        touch(v, t + 200, MotionEvent.ACTION_UP, x1, y1);
    }

    static void touch(CanvasView v, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(time, time, action, v.viewport.toViewX(x), v.viewport.toViewY(y), 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The canvas as the screen shows it. */
    static Bitmap shot(CanvasView v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The shown colour at canvas point (x, y). */
    static int pixel(CanvasView v, float x, float y) {
        return shot(v).getPixel((int) v.viewport.toViewX(x), (int) v.viewport.toViewY(y));
    }

    @Test
    public void strokeShowsInBrushColourAndUndoRedoToggleIt() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        System.out.println("canvas " + v.getWidth() + "x" + v.getHeight() + " scale " + v.viewport.baseScale);
        stroke(v, 300, 500, 700, 500);
        for (int x = 350; x <= 650; x += 50) assertEquals(a.currentBrush.color, pixel(v, x, 500));
        assertEquals(WHITE, pixel(v, 500, 400));

        a.binding.btnUndo.performClick();
        assertEquals(WHITE, pixel(v, 500, 500));
        a.binding.btnRedo.performClick();
        assertEquals(a.currentBrush.color, pixel(v, 500, 500));
    }
}
