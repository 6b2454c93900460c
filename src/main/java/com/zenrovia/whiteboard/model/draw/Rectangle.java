/*
 * Draws an axis-aligned rectangle whose opposite corners are the origin and the end, each
 * multiplied by the shape's scale for that axis.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Rectangle extends DefaultShape {

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        super.draw(canvas, paint, drawPoints);
        canvas.drawRect(getScaleX()*getOrigin().x, getScaleY()*getOrigin().y,
                getScaleX()*getEnd().x, getScaleY()*getEnd().y, paint);
    }

}
