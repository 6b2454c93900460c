/*
 * Draws a circle centred on the scaled origin, whose radius is the scaled distance from the origin
 * to the end point.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Circle extends DefaultShape {

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        super.draw(canvas, paint, drawPoints);
        double dx = Math.abs(getScaleX()*(getOrigin().x - getEnd().x));
        double dy = Math.abs(getScaleY()*(getOrigin().y - getEnd().y));
        // The radius is the hypotenuse of the scaled offsets, so dx 3 and dy 4 give a radius of 5.
        double radius = Math.sqrt(Math.pow(dx,2)+Math.pow(dy,2));
        canvas.drawCircle(getScaleX()*getOrigin().x, getScaleY()*getOrigin().y, (float)radius, paint);
    }

}
