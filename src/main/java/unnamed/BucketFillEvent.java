/*
 * Records one bucket fill as an event value. It keeps the PNG mask bytes as given and decodes them
 * into a bitmap only when one is first asked for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A bucket fill on a layer: the seed point, colour and tolerance, and the filled area as a PNG
 * mask in canvas units (1000x1000).
 */
public final class BucketFillEvent extends TypedEvent {
    public final String layerId;
    public final float seedX;
    public final float seedY;
    public final int fillColor;
    public final float tolerance;
    public final byte[] maskPngBytes;
    /**
     * A lazy decode cache: null until getBitmap runs, and replaced when it is found recycled.
     */
    public Bitmap cachedBitmap;

    public BucketFillEvent(long timestamp, String layerId, float seedX, float seedY, int fillColor,
                           float tolerance, byte[] maskPngBytes) {
        super("BucketFill", timestamp);
        this.layerId = layerId;
        this.seedX = seedX;
        this.seedY = seedY;
        this.fillColor = fillColor;
        this.tolerance = tolerance;
        this.maskPngBytes = maskPngBytes;
    }

    /** The filled area, decoded once from the mask; null when there is none. */
    public Bitmap getBitmap() {
        // Decodes again when the cache is empty or recycled. With null or zero-length bytes
        // nothing is decoded, and the cached value, which may be null, is returned. A failed
        // decode also leaves null, so the next call tries again.
        if ((cachedBitmap == null || cachedBitmap.isRecycled()) && maskPngBytes != null
                && maskPngBytes.length > 0) {
            cachedBitmap = BitmapFactory.decodeByteArray(maskPngBytes, 0, maskPngBytes.length);
        }
        return cachedBitmap;
    }
}
