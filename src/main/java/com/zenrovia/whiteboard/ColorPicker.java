/*
 * onDraw strokes one round-capped line along the vertical middle of the view; each setter stores
 * its value and calls invalidate so the sample repaints, and the getters return what was last set,
 * starting from black and width 5.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush dialog's palette: holds the brush colour and width being edited and shows them as a
 * sample line.
 */
public class ColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int brushColor = Color.BLACK;
    private float brushWidth = 5;

    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
        invalidate();
    }

    public float getBrushWidth() {
        return brushWidth;
    }

    public void setBrushWidth(float brushWidth) {
        this.brushWidth = brushWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The ends are inset by the full brush width so the round caps, which reach half the width
        // past each end, stay inside the view: a 200 px wide view with width 10 draws from 10 to
        // 190, and the caps span 5 to 195.
        canvas.drawLine(brushWidth, getHeight() / 2f, getWidth() - brushWidth, getHeight() / 2f, paint);
    }
}
