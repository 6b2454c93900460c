/*
 * Value holding one stroke sample; its fields are public and final.
 */
package com.zenrovia.whiteboard.canvas.model;

/**
 * One point of a stroke in logical canvas units (0..1000), with its pen pressure.
 * Immutable.
 */
public class LogicalPoint {

    public final float x;
    public final float y;
    public final float pressure;

    /**
     * No check keeps x and y within 0..1000.
     */
    public LogicalPoint(float x, float y, float pressure) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
    }
}
