/*
 * Maps each canvas drawing tool to a new shape object, returning a fresh instance on every call so
 * shapes are never shared between strokes. Tools without a case get a plain DefaultShape, and a
 * null tool throws because Java cannot switch on null.
 */
package com.zenrovia.whiteboard.model.draw;

import com.zenrovia.whiteboard.views.CanvasView;

public class ShapeFactory {
    public DefaultShape getShape(CanvasView.Drawer tool){
        switch (tool){
            case PEN:
                return new Pen();
            case LINE:
                return new Line();
            case IMAGE:
                return new Image();
            case TEXT:
                return new Text();
            case CIRCLE:
                return new Circle();
            case RECTANGLE:
                return new Rectangle();
            case ERASER:
                return new Eraser();
            default:
                return new DefaultShape();
        }
    }
}
