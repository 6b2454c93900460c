/*
 * Stores placed images twice: as PNG bytes in resources for saving, and as decoded bitmaps for
 * drawing, which are rebuilt from the bytes when missing or recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * The images placed on a drawing, kept as PNG bytes by resource id (these go into the draft)
 * with their decoded bitmaps.
 */
public final class AssetLoader {
    /** At most this many images per drawing. */
    public static final int MAX_RESOURCES = 20;

    public final HashMap<String, byte[]> resources = new HashMap<>();
    private final HashMap<String, Bitmap> bitmaps = new HashMap<>();

    /**
     * Does not check canAdd; an existing id is replaced, which leaves the count unchanged.
     */
    public void addBitmap(String id, Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        resources.put(id, bos.toByteArray());
        bitmaps.put(id, bitmap);
    }

    /** The bitmap for a resource id, decoded from its bytes when needed; null if unknown. */
    public Bitmap loadBitmap(String id) {
        Bitmap cached = bitmaps.get(id);
        // A recycled bitmap can't be drawn, so it is decoded again from the stored bytes.
        if (cached != null && !cached.isRecycled()) return cached;
        byte[] data = id == null ? null : resources.get(id);
        if (data == null) return null;
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        // A failed decode is not cached, so the next call tries again.
        if (decoded != null) bitmaps.put(id, decoded);
        return decoded;
    }

    public boolean canAdd() {
        // E.g. with 19 images one more may be added; at 20 this is false.
        return resources.size() < MAX_RESOURCES;
    }
}
