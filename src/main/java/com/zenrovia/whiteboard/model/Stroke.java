/*
 * Mutable record of one whiteboard stroke: who drew it, when, its brush, start point and ordered
 * point list, plus image data and board size. The constructor stamps creation time in epoch
 * milliseconds and starts an empty list that addPoint appends to in call order.
 */
package com.zenrovia.whiteboard.model;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class Stroke {
    public int type;
    public String by;
    public long timeStamp;
    public Brush brush;
    public Point startsAt;
    public List<Point> points;
    public Properties properties;
    public String data;
    public int boardWidth;
    public int boardHeight;

    public Stroke() {
        points = new ArrayList<>();
        timeStamp = System.currentTimeMillis();
    }

    public void addPoint(float x, float y) {
        points.add(new Point(x, y));
    }

    /**
     * BRUSH and IMAGE are the values stored in type.
     */
    public interface Type {
        int BRUSH = 1;
        int IMAGE = 2;
    }

    public interface Style {
        int NONE = 0;
        int ERASER = 1;
        int EMBOSS = 2;
        int BLUR = 3;
    }

    public static class Properties {
        public int width;
        public int height;
        public int style;
        public int rotation;
        @ColorInt
        public int color;
    }


}
