/*
 * Holds a drawing's image resources as encoded bytes keyed by id, with an LRU cache of decoded
 * bitmaps in front of them. Bitmaps added directly are capped at 2048 pixels per side and stored
 * as PNG. Bytes from addResourceBytes, JSON or protobuf are stored as given and decoded lazily by
 * getBitmap. The byte map is the source of truth: each path that replaces an entry drops its
 * cached bitmap, so the next getBitmap decodes the new bytes.
 */
package com.zenrovia.whiteboard.canvas.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;

import com.google.protobuf.ByteString;
import com.zenrovia.whiteboard.proto.Resource;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages image resources embedded in a drawing session.
 * Handles decoding, downscaling, caching, and serialization.
 */
public class ResourceManager {
    private static final String TAG = "ResourceManager";
    /**
     * This limit is applied only through canAddResource; the add and load methods store entries
     * without checking it.
     */
    private static final int MAX_RESOURCES = 20;
    private static final int MAX_DIMENSION = 2048;
    private static final int BITMAP_CACHE_SIZE = 8;

    private final Map<String, byte[]> resources = new HashMap<>();
    /**
     * sizeOf is not overridden, so the LruCache counts entries and keeps at most eight decoded
     * bitmaps.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<>(BITMAP_CACHE_SIZE);

    /**
     * A bitmap that is already small enough is cached as the same object; if the caller later
     * recycles it, getBitmap detects this and decodes the stored PNG again.
     */
    public void addResource(String id, Bitmap bitmap) {
        Bitmap scaled = downscaleIfNeeded(bitmap);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.PNG, 100, bos);
        resources.put(id, bos.toByteArray());
        bitmapCache.put(id, scaled);
    }

    public void addResourceBytes(String id, byte[] data) {
        resources.put(id, data);
        // Drops any cached bitmap so the next getBitmap decodes these bytes rather than returning
        // the old image.
        bitmapCache.remove(id);
    }

    public Bitmap getBitmap(String id) {
        Bitmap cached = bitmapCache.get(id);
        // A recycled cached bitmap is treated as a miss and decoded again from the stored bytes.
        if (cached != null && !cached.isRecycled()) return cached;

        byte[] data = resources.get(id);
        if (data == null) return null;

        // decodeByteArray returns null for bytes it cannot decode, so a null result means either
        // an unknown id or unreadable data.
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (decoded != null) bitmapCache.put(id, decoded);
        return decoded;
    }

    public boolean hasResource(String id) {
        return resources.containsKey(id);
    }

    public int getResourceCount() {
        return resources.size();
    }

    public long getTotalSize() {
        long total = 0;
        // Sums the encoded byte lengths, not the memory used by decoded bitmaps.
        for (byte[] data : resources.values()) total += data.length;
        return total;
    }

    public boolean canAddResource() {
        return resources.size() < MAX_RESOURCES;
    }

    // --- Serialization ---

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, byte[]> entry : resources.entrySet()) {
            JSONObject res = new JSONObject();
            res.put("type", "image/png");
            res.put("data", Base64.encodeToString(entry.getValue(), Base64.NO_WRAP));
            // getBitmap may decode here and fill the cache; the width and height are those of the
            // stored image, which for addResource is the downscaled size.
            Bitmap bmp = getBitmap(entry.getKey());
            if (bmp != null) {
                res.put("originalWidth", bmp.getWidth());
                res.put("originalHeight", bmp.getHeight());
            }
            json.put(entry.getKey(), res);
        }
        return json;
    }

    /**
     * Merges into the current entries without clearing them; an entry with bad structure or
     * invalid Base64 is logged and skipped while the rest still load.
     */
    public void fromJson(JSONObject json) {
        if (json == null) return;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            try {
                JSONObject res = json.getJSONObject(id);
                byte[] data = Base64.decode(res.getString("data"), Base64.NO_WRAP);
                resources.put(id, data);
                bitmapCache.remove(id);
            } catch (JSONException | IllegalArgumentException e) {
                Log.w(TAG, "Failed to load resource: " + id, e);
            }
        }
    }

    /**
     * Carries the same content as toJson, but copies the bytes into a ByteString and writes no
     * type field.
     */
    public Map<String, Resource> toProto() {
        Map<String, Resource> result = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : resources.entrySet()) {
            Resource.Builder builder = Resource.newBuilder()
                .setData(ByteString.copyFrom(entry.getValue()));
            Bitmap bmp = getBitmap(entry.getKey());
            if (bmp != null) {
                builder.setOriginalWidth(bmp.getWidth())
                       .setOriginalHeight(bmp.getHeight());
            }
            result.put(entry.getKey(), builder.build());
        }
        return result;
    }

    /**
     * Unlike fromJson, this replaces all current entries, while a null map leaves them untouched.
     */
    public void fromProto(Map<String, Resource> resources) {
        if (resources == null) return;
        this.resources.clear();
        bitmapCache.evictAll();
        for (Map.Entry<String, Resource> entry : resources.entrySet()) {
            this.resources.put(entry.getKey(), entry.getValue().getData().toByteArray());
        }
    }

    public void clear() {
        resources.clear();
        bitmapCache.evictAll();
    }

    private Bitmap downscaleIfNeeded(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Bitmaps within 2048 on both sides are returned unchanged, not copied.
        if (w <= MAX_DIMENSION && h <= MAX_DIMENSION) return bitmap;

        // The smaller ratio makes both sides fit; e.g. 4096x1024 gives min(0.5, 2.0) = 0.5 and a
        // 2048x512 result, scaled with filtering on.
        float scale = Math.min((float) MAX_DIMENSION / w, (float) MAX_DIMENSION / h);
        int newW = Math.round(w * scale);
        int newH = Math.round(h * scale);
        return Bitmap.createScaledBitmap(bitmap, newW, newH, true);
    }
}
