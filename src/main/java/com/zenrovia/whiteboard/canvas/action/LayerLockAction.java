/*
 * Carries a lock change for one layer under the "LayerLock" tag: the layer id and the new locked
 * flag.
 */
package com.zenrovia.whiteboard.canvas.action;

public class LayerLockAction extends CanvasAction {
    private final String layerId;
    private final boolean locked;

    public LayerLockAction(long timestamp, String layerId, boolean locked) {
        super("LayerLock", timestamp);
        this.layerId = layerId;
        // The flag holds the resulting state rather than a request to toggle.
        this.locked = locked;
    }

    public String getLayerId() {
        return layerId;
    }

    public boolean isLocked() {
        return locked;
    }
}
