/*
 * An erasing stroke: a Pen with a fixed width of 60, no mask filter and mitred joins. Its
 * preparePaint leaves the paint's colour untouched, so it keeps whatever colour the paint already
 * had.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zenrovia.whiteboard.model.Point;

public class Eraser extends Pen {

    @Override
    public float getWidth() {
        // The width is fixed, so any value passed to setWidth has no effect on this shape.
        return 60;
    }

    @Override
    public void preparePaint(Paint paint) {
        paint.setStrokeWidth(getWidth());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setMaskFilter(null);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        if(drawPoints){
            // When drawPoints is true, straight segments from the scaled origin through each
            // stored point are added to this shape's own path, at the current scale.
            Path path = this.path;
            path.moveTo(getScaleX()*getOrigin().x, getScaleY()*getOrigin().y);
            for(Point p:getPoints()){
                path.lineTo(getScaleX()*p.x, getScaleY()*p.y);
            }
        }
        canvas.drawPath(path,paint);

    }
}
