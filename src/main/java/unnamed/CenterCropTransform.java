/*
 * Scales a bitmap uniformly until it covers the requested output size, centres it, and draws it
 * into a bitmap taken from the pool, so any excess on one axis is cut off. Equality, hashCode and
 * the cache key depend only on the class, so all instances count as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.security.MessageDigest;

public final class CenterCropTransform extends BitmapTransform {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKeys.charset);

    @Override
    public final Bitmap transformBitmap(
            BitmapRecycler pool, Bitmap toTransform, int outWidth, int outHeight) {
        // When the size already matches exactly, the input itself is returned and no new bitmap is
        // made.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        // Cross-multiplying compares aspect ratios without division: scaledWidth > scaledHeight
        // means the source is wider relative to the output. Example: 200x100 into 100x100 gives
        // 20000 > 10000, so scale is 100/100 = 1 and dx is (100 - 200) * 0.5 = -50, which shifts
        // the image left by half the excess.
        int scaledWidth = toTransform.getWidth() * outHeight;
        int scaledHeight = toTransform.getHeight() * outWidth;
        float dx = 0.0F;
        float scale;
        float dy;
        if (scaledWidth > scaledHeight) {
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
            dy = 0.0F;
        } else {
            scale = (float) outWidth / toTransform.getWidth();
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
        }
        matrix.setScale(scale, scale);
        // Half a pixel is added before each offset is cut to a whole pixel by the int cast.
        matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
        // Uses ARGB_8888 when the source bitmap reports no config.
        Bitmap result = pool.obtain(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        // Copies the source's alpha flag so the result keeps its transparency setting.
        result.setHasAlpha(toTransform.hasAlpha());
        BitmapTransforms.applyMatrix(toTransform, result, matrix);
        return result;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CenterCropTransform;
    }

    @Override
    public final void writeCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
