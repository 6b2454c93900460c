/*
 * Base type for canvas actions. Each subclass passes a fixed type tag and a timestamp through the
 * protected constructor, and both stay final.
 */
package com.zenrovia.whiteboard.canvas.action;

public abstract class CanvasAction {
    private final String type;
    private final long timestamp;

    protected CanvasAction(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
