/*
 * Draws a view that fills itself with black on every draw and then hands the canvas, an offset and
 * its own size to an optional RippleRenderer. Attaching posts a frame callback to the
 * Choreographer and detaching removes it, so frame work is tied to the window lifetime.
 */
package com.zenrovia.whiteboard.infinitegeometry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import unnamed.FrameDispatcher;
import unnamed.RippleRenderer;

public class InfiniteGeometryView extends View {

    // Drives the per-frame loop while the view is attached
    public final FrameDispatcher frameCallback = new FrameDispatcher(this, 1);
    public boolean attached = false;

    public RippleRenderer engine;

    public InfiniteGeometryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A software layer makes this view draw on the CPU instead of through hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // paint is already non-null here because field initializers run before the constructor
        // body. The black fill set here is what onDraw uses to clear the canvas.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public long lastFrameTime = 0;

    public Bitmap bitmap;
    public final Paint paint = new Paint();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        lastFrameTime = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Removing the callback stops Choreographer from calling into a view that is no longer
        // attached.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    public float offsetX = 0, offsetY = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPaint(paint);
        // The engine is read once, so the null check and the draw call use the same renderer even
        // if setEngine runs in between.
        RippleRenderer ren = engine;
        if (ren != null)
            ren.draw(canvas, offsetX, offsetY, getWidth(), getHeight());
    }

    public void setEngine(RippleRenderer engine) {
        this.engine = engine;
    }
}
