/*
 * Draws a straight segment between the scaled origin and end. With no end set, the segment
 * collapses to the origin.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Line extends DefaultShape {

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        super.draw(canvas, paint, drawPoints);

        canvas.drawLine(getScaleX()*getOrigin().x,
                getScaleY()*getOrigin().y, getScaleX()*getEnd().x,
                getScaleY()*getEnd().y, paint);
    }

}
