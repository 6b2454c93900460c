/*
 * Holds the state that every shape shares: colour, stroke width, style, origin and end points, and
 * a scale for each axis. Points are stored unscaled, and subclasses multiply them by the scale
 * factors when they draw. Callers run preparePaint on the shared Paint before draw, so the paint
 * carries this shape's settings when the geometry is rendered.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;

import com.zenrovia.whiteboard.model.Point;
import com.zenrovia.whiteboard.views.CanvasView;

/**
 * Base shape: preparePaint sets the paint from the shape's fields; subclasses supply the drawing.
 */
public class DefaultShape implements Shape {
    private static final String TAG = DefaultShape.class.getSimpleName();
    private int color;
    private int shadowColor;
    private Point origin;
    private Point end;
    private float width;
    /**
     * Both scales default to 1, so a shape that has never been scaled draws at its stored
     * coordinates.
     */
    private float scaleX=1;
    private float scaleY=1;
    private CanvasView.Style style;

    /**
     * The filters are static, so they are built once and shared by every shape; preparePaint picks
     * one of them by style.
     */
    private static final EmbossMaskFilter EMBOSS_MASK_FILTER = new EmbossMaskFilter(new float[]{1f, 5f, 1f},0.5f,10f,7.5f);
    private static final BlurMaskFilter BLUR_MASK_FILTER = new BlurMaskFilter(80f,BlurMaskFilter.Blur.NORMAL);
    private static final BlurMaskFilter GLOW_FILTER = new BlurMaskFilter(40f,BlurMaskFilter.Blur.OUTER);
    /**
     * Draws nothing here. Circle, Line, Pen and Rectangle call it first and then draw their own
     * geometry.
     */
    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
    }

    /** Sets the shared paint to this shape's colour, width and filter style, as a round stroke. */
    @Override
    public void preparePaint(Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(getWidth());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // BLUR, EMBOSS and GLOW each pick their filter. Any other style, null included, sets the
        // filter to null, so a filter set by the previous shape on the shared paint is removed.
        paint.setMaskFilter(style == CanvasView.Style.BLUR ? BLUR_MASK_FILTER : style == CanvasView.Style.EMBOSS
                ? EMBOSS_MASK_FILTER : style == CanvasView.Style.GLOW ? GLOW_FILTER : null);
    }

    public int getColor() {
        return color;
    }

    public Point getEnd() {
        // With no end set, the end falls back to the origin, so a shape that has only had a
        // touch-down draws at zero size. If the origin is also unset, this returns null.
        return end != null ? end: origin;
    }

    public Point getOrigin() {
        return origin;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getWidth() {
        return width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnd(float x, float y) {
        this.end = new Point(x,y);
    }

    public void setOrigin(float x, float y) {
        this.origin = new Point(x,y);
    }

    public void setScaleX(float scaleX) {
        // Values outside the open range (0.4, 3) are ignored and the old scale stays: 2.5 is
        // accepted, while 0.4 and 3 are rejected.
        if(scaleX>0.4 && scaleX < 3){
            this.scaleX = scaleX;
        }
    }

    public void setScaleY(float scaleY) {
        if(scaleY>0.4 && scaleY<3){
            this.scaleY = scaleY;
        }

    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Stores the given Point itself, whereas setEnd(float, float) builds a new Point.
     */
    public void setEnd(Point end) {
        this.end = end;
    }

    public void setOrigin(Point origin) {
        this.origin = origin;
    }

    public CanvasView.Style getStyle() {
        return style;
    }

    public void setStyle(CanvasView.Style style) {
        this.style = style;
    }
}
