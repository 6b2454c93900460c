/*
 * The contract for drawable items: callers set up the shared paint with preparePaint and then call
 * draw.
 */
package com.zenrovia.whiteboard.model.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Shape {
    public void preparePaint(Paint paint);
    public void draw(Canvas canvas, Paint paint, boolean drawPoints);
}
