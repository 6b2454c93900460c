/*
 * Draws the board colour, then a dot whose diameter is the brush width, using a paint that carries
 * the chosen mask filter. Each setter triggers a redraw. The filter is built from the width at the
 * time setFilterStyle is called, so calling setWidth later does not resize an existing blur.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the brush being picked (colour, width and filter) as a dot on the board's colour, so it
 * can be judged against the background it will be drawn on.
 */
public class Preview extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private int background = Color.WHITE;
    /**
     * Pixels; the dot below is drawn with this diameter.
     */
    private int width = 5;

    public Preview(Context context) {
        super(context);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setWidth(int width) {
        this.width = width;
        invalidate();
    }

    /** Shows the brush's mask filter: a blur, an outer glow, an emboss, or none. */
    public void setFilterStyle(CanvasView.Style style) {
        if (style == CanvasView.Style.BLUR) {
            // Blur radius follows the current width, but is kept at least 1 because a blur needs a
            // positive radius; a width of 0 blurs by 1.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1, width), BlurMaskFilter.Blur.NORMAL));
        } else if (style == CanvasView.Style.GLOW) {
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1, width), BlurMaskFilter.Blur.OUTER));
        } else if (style == CanvasView.Style.EMBOSS) {
            // Unlike the blurs, the emboss has fixed settings and does not change with width.
            paint.setMaskFilter(new EmbossMaskFilter(new float[]{1f, 5f, 1f}, 0.5f, 10f, 7.5f));
        } else {
            // Any other style, including null, removes the filter.
            paint.setMaskFilter(null);
        }
        invalidate();
    }

    public void setBackground(int background) {
        this.background = background;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(background);
        paint.setColor(color);
        // Radius is half the width, so width 5 gives a 2.5 px radius, and width 0 is drawn as
        // width 1.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(1, width) / 2f, paint);
    }
}
