package com.zenrovia.whiteboard.canvas.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnSizeChangedListener;

/**
 * Vertical slider for adjusting brush size on a tapered track.
 * Wide at the top, narrow at the bottom.
 * Supports touch drag, visual feedback, and callback on size change.
 */
public class BrushSizeSliderView extends View {

    public final Paint trackPaint;
    public final Paint thumbPaint;
    public final Paint outlinePaint;
    public final Path trackPath;
    /**
     * These three are pixels, already scaled by screen density in the constructor.
     */
    public final float trackHalfWidth;
    public final float thumbInset;
    public final float strokeWidth;
    public float currentSize;
    public int thumbColor;
    public OnSizeChangedListener sizeChangedListener;

    public BrushSizeSliderView(Context ctx, AttributeSet a) {
        super(ctx, a);
        // Default size on the 1..100 scale, before any external sync.
        currentSize = 5f;
        thumbColor = Color.BLACK;

        float dp;

        dp = getResources().getDisplayMetrics().density;
        // The inset keeps the thumb clear of the view edges; the track runs from inset to height
        // minus inset.
        thumbInset = 18f * dp;
        strokeWidth = 1.5f * dp;
        trackHalfWidth = 6f * dp;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(0xFFDDDDDD);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setColor(0x33000000);

        trackPath = new Path();
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    public float getCurrentSize() {
        return currentSize;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float cx;
        float topY;
        float bottomY;
        float trackLength;

        cx = getWidth() / 2f;
        topY = thumbInset;
        bottomY = getHeight() - thumbInset;
        trackLength = bottomY - topY;
        // A view shorter than twice the inset has no track, so nothing is drawn.
        if (trackLength <= 0f) {
            return;
        }
        // Tapered track: wide at top, narrow at bottom
        trackPath.reset();
        trackPath.moveTo(cx - trackHalfWidth, topY);      // top-left (wide)
        trackPath.lineTo(cx + trackHalfWidth, topY);       // top-right (wide)
        // The bottom end reuses strokeWidth (1.5dp) as its half-width.
        trackPath.lineTo(cx + strokeWidth, bottomY);  // bottom-right (narrow)
        trackPath.lineTo(cx - strokeWidth, bottomY);  // bottom-left (narrow)
        trackPath.close();
        canvas.drawPath(trackPath, trackPaint);
        // Thumb: circle whose radius scales with currentSize (1→3.5dp, 100→half the width minus 3dp)
        float fraction;
        float y;
        float maxRadius;
        float radius;

        // Size 1 gives fraction 0 (bottom), 100 gives 1 (top), 50.5 sits midway.
        fraction = (currentSize - 1f) / 99f;
        y = bottomY - (bottomY - topY) * fraction;
        // Example: width 96px at density 2 gives cx = 48. At size 100 the radius is 48 - 6 = 42px;
        // at size 1 it is 7px.
        maxRadius = (cx - 3f * getResources().getDisplayMetrics().density - 3.5f * getResources().getDisplayMetrics().density) * fraction + (3.5f * getResources().getDisplayMetrics().density);
        radius = maxRadius;
        canvas.drawCircle(cx, y, radius, thumbPaint);
        canvas.drawCircle(cx, y, radius, outlinePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        int action;
        float topY;
        float bottomY;
        float clampedY;
        float trackLength;

        action = e.getAction();
        // UP and CANCEL go to super, so nothing extra happens on release.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(e);
        }
        topY = thumbInset;
        bottomY = getHeight() - thumbInset;
        // Touches beyond either end pin the size to exactly 1 or 100.
        clampedY = Math.max(topY, Math.min(bottomY, e.getY()));
        trackLength = bottomY - topY;
        if (trackLength <= 0f) {
            // The gesture is still consumed even when there is no track to map it to.
            return true;
        }
        // fraction 0=top (thick) → 1=bottom (thin); invert so thick=100
        float fraction;

        fraction = (clampedY - topY) / trackLength;
        // A touch at the track's midpoint gives fraction 0.5 and size 50.5.
        currentSize = 1f + 99f * (1f - fraction);
        invalidate();
        if (sizeChangedListener != null) {
            // Fires on DOWN and on every MOVE, so one drag calls the listener many times.
            sizeChangedListener.onSizeChanged(currentSize);
        }
        return true;
    }

    /**
     * Set the size without triggering the callback (for external sync).
     */
    public void setCurrentSize(float size) {
        // Clamped to the same 1..100 range the touch path produces.
        currentSize = Math.max(1f, Math.min(100f, size));
        invalidate();
    }

    /**
     * Register callback for when user changes the size.
     */
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    /**
     * Set thumb color to match active brush.
     */
    public void setThumbColor(int color) {
        int alpha;

        // The requested colour is kept even when the substitute grey is painted.
        thumbColor = color;
        // For very transparent colors, use a visible grey instead
        alpha = Color.alpha(color);
        // Alpha below 20 out of 255 would leave the thumb nearly invisible on the light track.
        if (alpha < 20) {
            thumbPaint.setColor(0xFF555555);
        } else {
            thumbPaint.setColor(color);
        }
        invalidate();
    }
}
