package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A text shape: its string is drawn at the origin in the shape's color, with the width as text
 * size.
 */
public class Text extends DefaultShape {

    private String text;

    public Text() {
    }

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        if (text == null || getOrigin() == null) return;
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth());
        canvas.drawText(text, getOrigin().x * getScaleX(), getOrigin().y * getScaleY(), paint);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
