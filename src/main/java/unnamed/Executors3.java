/*
 * Rebuilds the picture without a view, from the manager's sorted layers, per-layer pending events,
 * stroke map and object lists. It draws in the same back-to-front order each time. Each layer gets
 * its own canvas save, so its opacity applies to everything in it at once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zenrovia.whiteboard.canvas.CanvasView;

import java.util.List;

/** Renders a drawing's current state off screen. */
public final class Executors3 {
    private Executors3() {
    }

    /**
     * The scene at width x height: the background, then each visible layer in order with its
     * fills, strokes, smudge patches and objects. Strokes are drawn as plain paths with their
     * brush settings.
     */
    public static Bitmap renderScene(ActionManager manager, int backgroundColor, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The background is painted before the null check, so a null manager still gives a plain
        // background bitmap.
        canvas.drawColor(backgroundColor);
        if (manager == null) return out;
        // The world is 1000 units across, so the canvas is scaled once and everything is drawn in
        // world units.
        canvas.scale(width / 1000f, height / 1000f);
        // One anti-aliased paint is reused; applyBrush sets it up before each stroke path.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Layer layer : manager.sortedLayers()) {
            if (!layer.visible) continue;
            // A layer below full opacity is drawn into an offscreen layer at alpha opacity*255, so
            // overlapping strokes inside it do not stack their transparency. Example: opacity 0.5
            // gives alpha 127.
            int save = layer.opacity < 1f
                    ? canvas.saveLayerAlpha(0, 0, 1000, 1000, (int) (layer.opacity * 255))
                    : canvas.save();
            // Events are drawn in list order, so later fills, strokes and patches paint over
            // earlier ones.
            List<PendingEvent> events = manager.pendingEvents.get(layer.layerId);
            if (events != null) {
                for (PendingEvent e : events) {
                    if (e.type == 1) {
                        Bitmap fill = ((BucketFillEvent) e.payload).getBitmap();
                        // A fill bitmap is stretched over the whole 1000-unit square, whatever its
                        // pixel size.
                        if (fill != null) canvas.drawBitmap(fill, null, new RectF(0, 0, 1000, 1000), null);
                    } else if (e.type == 2) {
                        StrokeState stroke = manager.strokes.get((String) e.payload);
                        if (stroke == null || stroke.erased) continue;
                        CanvasView.applyBrush(paint, stroke.brush, 1f);
                        canvas.drawPath(stroke.buildPath(), paint);
                    } else if (e.type == 3) {
                        CanvasView.drawImageLayer(canvas, (SmudgeDrawEvent) e.payload, 1f);
                    }
                }
            }
            for (ObjectState obj : manager.objectsInLayer(layer.layerId)) {
                // The object's asset takes priority over its cached bitmap. Recycled bitmaps are
                // skipped because drawing one throws.
                Bitmap bmp = obj.asset != null ? obj.asset : obj.cachedBitmap;
                if (bmp == null || bmp.isRecycled()) continue;
                Transform t = obj.transform;
                canvas.save();
                // The order matters: translate to the centre, then rotate, then scale with flips
                // as negative factors. That way the bitmap turns and mirrors about its own centre.
                canvas.translate(t.x, t.y);
                canvas.rotate(t.rotation);
                canvas.scale(t.scaleX * (t.flipH ? -1f : 1f), t.scaleY * (t.flipV ? -1f : 1f));
                // The destination rectangle is centred on the origin with the object's width and
                // height, matching the transforms above.
                canvas.drawBitmap(bmp, null, new RectF(-t.width / 2f, -t.height / 2f, t.width / 2f, t.height / 2f), null);
                canvas.restore();
            }
            // restoreToCount also pops the layer's saveLayerAlpha, which composites the layer at
            // its opacity.
            canvas.restoreToCount(save);
        }
        return out;
    }
}
