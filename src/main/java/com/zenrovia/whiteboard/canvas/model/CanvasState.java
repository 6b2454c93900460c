/*
 * Immutable value: logical size, an aspect-ratio string and a background colour, all fixed by the
 * constructor.
 */
package com.zenrovia.whiteboard.canvas.model;

/**
 * Canvas settings written into a draft's file header: logical size, aspect ratio and background.
 */
public class CanvasState {

    private final int logicalWidth;
    private final int logicalHeight;
    /**
     * Stored as given; nothing here checks that it agrees with the logical width and height.
     */
    private final String aspectRatio;
    private final int backgroundColor;

    public CanvasState(int logicalWidth, int logicalHeight, String aspectRatio, int backgroundColor) {
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
        this.aspectRatio = aspectRatio;
        this.backgroundColor = backgroundColor;
    }

    public int getLogicalWidth() { return logicalWidth; }
    public int getLogicalHeight() { return logicalHeight; }
    public String getAspectRatio() { return aspectRatio; }
    public int getBackgroundColor() { return backgroundColor; }
}
