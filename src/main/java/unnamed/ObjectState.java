/*
 * Mutable state of one placed object, built while the action log is replayed.
 */
package unnamed;

import android.graphics.Bitmap;

/** A placed object as rebuilt from the action log; removal only flags it. */
public final class ObjectState {
    public String objectId;
    public final String type;
    public final String assetId;
    public final String layerId;
    public Transform transform;
    public int order;
    /**
     * Set in place of deleting the entry.
     */
    public boolean removed;
    /**
     * Both bitmaps start null and are filled outside this class.
     */
    public Bitmap asset;
    public Bitmap cachedBitmap;

    public ObjectState(String objectId, String type, String assetId, String layerId,
                       Transform transform, int order) {
        this.objectId = objectId;
        this.type = type;
        this.assetId = assetId;
        this.layerId = layerId;
        this.transform = transform;
        this.order = order;
    }
}
