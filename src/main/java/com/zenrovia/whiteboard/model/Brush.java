/*
 * Plain mutable holder for a brush's width, color int and style name; the no-argument constructor
 * sets style to "None" and leaves width and color zero.
 */
package com.zenrovia.whiteboard.model;

import androidx.annotation.ColorInt;

public class Brush {
    public String style;
    public float width;
    @ColorInt
    public int color;

    public Brush(float width, @ColorInt int color) {
        this.width = width;
        this.color = color;
    }

    public Brush(float width, String style, @ColorInt int color) {
        this.width = width;
        this.style = style;
        this.color = color;
    }

    public Brush() {
        style = "None";
    }
}
