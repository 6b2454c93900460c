/*
 * Record of one smudge for the event log, tagged "SmudgeDraw" with its timestamp through
 * TypedEvent. Only cachedBitmap can change after construction.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A smudge, recorded as the changed patch of the layer: its place and size in canvas units, the
 * buffer size it was captured at, and its pixels as PNG.
 */
public final class SmudgeDrawEvent extends TypedEvent {
    public final String layerId;
    public final float patchX;
    public final float patchY;
    public final float patchW;
    public final float patchH;
    public final int captureSize;
    public final byte[] patchPngBytes;
    /**
     * This starts null and is not set by the constructor.
     */
    public Bitmap cachedBitmap;

    public SmudgeDrawEvent(long timestamp, String layerId, float patchX, float patchY, float patchW,
                           float patchH, int captureSize, byte[] patchPngBytes) {
        super("SmudgeDraw", timestamp);
        this.layerId = layerId;
        this.patchX = patchX;
        this.patchY = patchY;
        this.patchW = patchW;
        this.patchH = patchH;
        this.captureSize = captureSize;
        // The array is stored as passed, not copied, so later writes to it change the recorded
        // patch.
        this.patchPngBytes = patchPngBytes;
    }
}
