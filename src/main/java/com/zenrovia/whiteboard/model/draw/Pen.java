/*
 * A freehand stroke. setOrigin starts the path with a moveTo at the scaled position, and each
 * addPoint records the raw point and appends a quadratic curve to the path. draw then renders
 * either a single dot or the whole path. setOrigin must come before the first addPoint, because
 * that call reads the origin as its control point.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zenrovia.whiteboard.model.Point;

import java.util.ArrayList;
import java.util.List;

public class Pen extends DefaultShape {

    private static final String TAG = Pen.class.getSimpleName();
    private List<Point> points;
    /**
     * Protected so that Eraser can rebuild and draw this path directly.
     */
    protected Path path;
    public Pen(){
        path = new Path();
        points = new ArrayList<Point>();
    }

    @Override
    public void setOrigin(float x, float y) {
        super.setOrigin(x, y);
        path.moveTo(getScaleX()*x, getScaleY()*y);
    }

    public void addPoint(float x, float y){
        Point prevPoint;
        if(!points.isEmpty()){
            // The control point is the last recorded point, or the origin for the first point
            // added.
            prevPoint = points.get(points.size()-1);
        }else{
            prevPoint = getOrigin();
        }
        points.add(new Point(x,y));
        path.quadTo(prevPoint.x,prevPoint.y,getScaleX()*x,getScaleY()*y);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        super.draw(canvas, paint, drawPoints);
        // The test compares against the paint's stroke width, so preparePaint must have run first.
        // With a width of 10, an origin of (5,5) and an end of (12,8), both offsets are under 10,
        // so one dot is drawn. An unset end equals the origin, so it also gives a dot.
        if(Math.abs(getOrigin().x - getEnd().x)< paint.getStrokeWidth() &&
                Math.abs(getOrigin().y - getEnd().y)< paint.getStrokeWidth()){
            canvas.drawPoint(getOrigin().x,getOrigin().y,paint);
        }else{
            canvas.drawPath(path,paint);
        }

    }

    public Path getPath() {
        return path;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }
}
