/*
 * Mutable coordinate pair; the two-argument constructor is for code, and the empty one lets the
 * database mapper fill x and y.
 */
package com.zenrovia.whiteboard.model;

/**
 * A point of a stroke or shape on the board, in board coordinates. Strokes are stored in the
 * realtime database, so it also has the no-arg constructor that the mapper needs.
 */
public class Point {
    public float x;
    public float y;

    public Point() {}

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
