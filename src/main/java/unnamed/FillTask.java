/*
 * Runs a flood fill on a snapshot bitmap in the background and posts the result to the canvas
 * view's thread. The task owns source and recycles it when done, so the caller must pass a bitmap
 * it no longer uses. The fill becomes a PNG mask, in the fill colour where flooded and transparent
 * elsewhere, wrapped in a BucketFillEvent on the view's action manager. processing is cleared on
 * every path, including a seed outside the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zenrovia.whiteboard.canvas.CanvasView;

import java.io.ByteArrayOutputStream;

/**
 * A bucket fill, run off the main thread: floods the area around the seed whose colour is close
 * to the seed's in the rendered scene, and hands the filled area back to the canvas as a fill
 * action on the layer.
 */
public final class FillTask implements Runnable {
    /** Largest difference per colour channel, as a fraction of 255, that still counts as the same area. */
    public static final float TOLERANCE = 0.1f;

    public final CanvasView view;
    public final Bitmap source;
    public final float x;
    public final float y;
    public final int color;
    public final long elapsed;
    public final String layerId;

    public FillTask(CanvasView view, Bitmap source, float x, float y, int color, long elapsed, String layerId) {
        this.view = view;
        this.source = source;
        this.x = x;
        this.y = y;
        this.color = color;
        this.elapsed = elapsed;
        this.layerId = layerId;
    }

    @Override
    public void run() {
        int w = source.getWidth(), h = source.getHeight();
        // x and y are truncated to pixel indexes; a seed outside the bitmap skips the fill and
        // adds no action.
        int sx = (int) x, sy = (int) y;
        byte[] png = null;
        if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            int seed = pixels[sy * w + sx];
            // Example: 0.1*255 is 25.5, cast to 25, so channels differing by up to 25 still match.
            int limit = (int) (TOLERANCE * 255);
            int[] mask = new int[w * h];
            boolean[] seen = new boolean[w * h];
            // An explicit stack the size of the pixel count replaces recursion. seen is set on
            // push, so each pixel is pushed at most once and the stack cannot overflow.
            int[] stack = new int[w * h];
            int top = 0;
            // The seed is marked before the loop, so it is always filled.
            stack[top++] = sy * w + sx;
            mask[sy * w + sx] = color;
            seen[sy * w + sx] = true;
            while (top > 0) {
                int i = stack[--top];
                int px = i % w, py = i / w;
                // The four neighbours, with -1 for any past an edge. The column checks stop i-1
                // and i+1 from wrapping onto the adjacent row.
                int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1, py > 0 ? i - w : -1, py < h - 1 ? i + w : -1};
                for (int n : next) {
                    // Neighbours are compared with the seed colour, not with the pixel they were
                    // reached from, so the fill cannot creep through a gradual colour change.
                    if (n < 0 || seen[n] || !close(pixels[n], seed, limit)) continue;
                    mask[n] = color;
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
            // Unfilled pixels stay 0, fully transparent, so the mask covers only the flooded area.
            Bitmap fill = Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            fill.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // The mask bitmap is recycled once encoded; only the PNG bytes outlive this step.
            fill.recycle();
            png = bos.toByteArray();
        }
        source.recycle();
        final byte[] maskBytes = png;
        view.post(() -> {
            // processing is cleared on the view's thread in every case, which lets the next fill
            // start.
            view.processing = false;
            if (maskBytes != null) {
                view.actionManager.addAction(new BucketFillEvent(elapsed, layerId, x, y, color, TOLERANCE, maskBytes));
                if (view.strokeListener != null) view.strokeListener.markDirty();
            }
            view.markLayersDirty();
        });
    }

    private static boolean close(int a, int b, int limit) {
        // Checks blue, green, red and alpha in turn by shifting 0, 8, 16 and 24 bits; any channel
        // over the limit fails the match.
        for (int shift = 0; shift <= 24; shift += 8) {
            if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > limit) return false;
        }
        return true;
    }
}
