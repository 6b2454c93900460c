/*
 * Records a background change under the "ChangeBackground" tag as two strings: a background type
 * and its value, both final once set.
 */
package com.zenrovia.whiteboard.canvas.action;

public class ChangeBackgroundAction extends CanvasAction {
    private final String backgroundType;
    private final String backgroundValue;

    public ChangeBackgroundAction(long timestamp, String backgroundType, String backgroundValue) {
        // The tag is fixed here, so callers supply only the timestamp and the two strings, which
        // are stored without any check.
        super("ChangeBackground", timestamp);
        this.backgroundType = backgroundType;
        this.backgroundValue = backgroundValue;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    public String getBackgroundValue() {
        return backgroundValue;
    }
}
