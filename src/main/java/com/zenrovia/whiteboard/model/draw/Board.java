/*
 * Holds a drawing's size, background colour and shapes. Shapes are appended to the tail of a
 * deque, so iterating it gives them in the order they were added.
 */
package com.zenrovia.whiteboard.model.draw;

import java.util.ArrayDeque;
import java.util.Deque;


/**
 * The drawing as CanvasView keeps it and writes it to JSON: the view size it was drawn at, the
 * background colour and the shapes in drawing order.
 */
public class Board {
    private float width;
    private float height;
    private int color;
    private Deque<Shape> shapes = new ArrayDeque<>();

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Returns the live deque, not a copy, so a caller that changes it changes the board.
     */
    public Deque<Shape> getShapes() {
        return shapes;
    }

    public void addShape(Shape shape) {
        shapes.add(shape);
    }

    /** An image cannot be written to JSON, so a board holding one is not serialized. */
    public boolean hasImage() {
        // Checks every shape, so an empty board returns false.
        for (Shape shape : shapes) {
            if (shape instanceof Image) return true;
        }
        return false;
    }

    public void clear() {
        // Swaps in a new deque rather than emptying the old one, so a deque taken earlier from
        // getShapes still holds the old shapes.
        shapes = new ArrayDeque<>();
    }
}
