/*
 * Draws an ActionManager's compiled layers into a new Bitmap of the requested size, scaling
 * logical coordinates by width / 1000. renderToBitmap walks the visible layers in order. For each
 * layer it draws that layer's strokes and then its objects, first into a separate bitmap when the
 * layer is partly transparent and then onto the result with the layer's alpha. The package-level
 * helpers set up the Paint from a BrushConfig and draw one stroke or object, and they can be
 * called on their own with any Canvas and scale.
 */
package com.zenrovia.whiteboard.canvas;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.zenrovia.whiteboard.canvas.manager.ActionManager;
import com.zenrovia.whiteboard.canvas.model.BrushConfig;
import com.zenrovia.whiteboard.canvas.model.CanvasObject;
import com.zenrovia.whiteboard.canvas.model.DrawingMode;
import com.zenrovia.whiteboard.canvas.model.LayerData;
import com.zenrovia.whiteboard.canvas.model.LogicalPoint;
import com.zenrovia.whiteboard.canvas.model.ObjectTransform;
import com.zenrovia.whiteboard.canvas.model.StrokeData;

import java.util.List;

/**
 * Shared utility that renders canvas content to a Bitmap at a specified size.
 */
public class ThumbnailRenderer {

    /**
     * Only static members, so instances are never created.
     */
    private ThumbnailRenderer() {
    }

    /**
     * Renders the given ActionManager's compiled content to a Bitmap.
     *
     * @param actionManager source of compiled strokes and objects (may be null)
     * @param backgroundColor background color (0 for transparent)
     * @param width target bitmap width
     * @param height target bitmap height
     * @return rendered Bitmap
     */
    public static Bitmap renderToBitmap(ActionManager actionManager, int backgroundColor, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Background
        canvas.drawColor(backgroundColor);

        // Scale from logical 1000x1000 to target size
        float scaleX = width / 1000f;

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (actionManager != null) {
            // Layer order sets the stacking: layers later in the list are drawn over earlier ones.
            List<LayerData> layers = actionManager.getCompiledLayers();
            for (LayerData layer : layers) {
                if (!layer.isVisible()) continue;

                // A layer with opacity below 1 is drawn into its own bitmap so its strokes overlap
                // at full strength and then fade together once, instead of each stroke fading on
                // its own.
                boolean needsLayerRT = layer.getOpacity() < 1.0f;
                Bitmap layerBitmap = null;
                Canvas effectiveCanvas = canvas;

                if (needsLayerRT) {
                    layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    effectiveCanvas = new Canvas(layerBitmap);
                }

                // Draw strokes for this layer
                for (StrokeData stroke : actionManager.getCompiledStrokes()) {
                    if (stroke.isErased()) continue;
                    // Every compiled stroke is checked against every layer, and only the ones
                    // tagged with this layer's id are drawn.
                    if (!layer.getLayerId().equals(stroke.getLayerId())) continue;

                    // One Paint is reset and reused for every stroke.
                    preparePaintFromBrush(strokePaint, stroke.getBrush(), scaleX);

                    // GLOW is checked before pressure, and each of the two has its own pressure
                    // variant. Other strokes are drawn as their whole cached path scaled
                    // uniformly.
                    if (stroke.getBrush().getDrawingMode() == DrawingMode.GLOW) {
                        if (stroke.getBrush().isPressureSensitive()) {
                            drawGlowPressureStroke(effectiveCanvas, stroke, strokePaint, scaleX);
                        } else {
                            drawGlowStroke(effectiveCanvas, stroke, strokePaint, scaleX);
                        }
                    } else if (stroke.getBrush().isPressureSensitive()) {
                        drawPressureStroke(effectiveCanvas, stroke, strokePaint, scaleX);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.setScale(scaleX, scaleX);
                        Path scaledPath = new Path();
                        stroke.getOrBuildPath().transform(matrix, scaledPath);
                        effectiveCanvas.drawPath(scaledPath, strokePaint);
                    }
                }

                // Draw objects for this layer
                List<CanvasObject> objects = actionManager.getObjectsForLayer(layer.getLayerId());
                // Objects are drawn after strokes, so on the same layer they always cover its
                // strokes.
                for (CanvasObject obj : objects) {
                    drawCanvasObject(effectiveCanvas, obj, scaleX);
                }

                if (needsLayerRT && layerBitmap != null) {
                    Paint composePaint = new Paint();
                    // Example: opacity 0.5 gives alpha 127.
                    composePaint.setAlpha((int) (layer.getOpacity() * 255));
                    canvas.drawBitmap(layerBitmap, 0, 0, composePaint);
                    // The temporary layer bitmap is recycled as soon as it has been drawn onto the
                    // result.
                    layerBitmap.recycle();
                }
            }
        }

        return bitmap;
    }

    static void preparePaintFromBrush(Paint paint, BrushConfig brush, float scale) {
        // reset clears any mask filter, width or alpha left on the Paint by the previous stroke's
        // glow or pressure drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(brush.getColor());
        // setAlpha is called after setColor, so brush opacity replaces the colour's own alpha.
        paint.setAlpha((int) (brush.getOpacity() * 255));
        paint.setStrokeWidth(brush.getSize() * scale);
        paint.setXfermode(null);
        paint.setPathEffect(null);

        String brushId = brush.getBrushId();
        // Unknown brush ids and pen keep the base round-capped settings; marker, pencil and
        // highlighter change width factor, cap, corner rounding or blend mode.
        if (brushId != null) {
            switch (brushId) {
                case "pen":
                    break;
                case "marker":
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeJoin(Paint.Join.BEVEL);
                    paint.setStrokeWidth(brush.getSize() * scale * 1.5f);
                    break;
                case "pencil":
                    paint.setStrokeWidth(brush.getSize() * scale * 0.8f);
                    paint.setPathEffect(new CornerPathEffect(scale * 2f));
                    break;
                case "highlighter":
                    paint.setStrokeWidth(brush.getSize() * scale * 3f);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    // DARKEN keeps the darker of stroke and what is underneath instead of covering it.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                    break;
            }

            // Glow brushes draw at full alpha with normal blending, and this applies only when
            // brushId is not null.
            if (brush.getDrawingMode() == DrawingMode.GLOW) {
                paint.setAlpha(255);
                paint.setXfermode(null);
            }
        }
    }

    static void drawPressureStroke(Canvas canvas, StrokeData stroke, Paint paint, float scale) {
        List<LogicalPoint> points = stroke.getPoints();
        // Fewer than two points draws nothing.
        if (points.size() < 2) return;

        float baseSize = stroke.getBrush().getSize() * scale;

        for (int i = 1; i < points.size(); i++) {
            LogicalPoint p0 = points.get(i - 1);
            LogicalPoint p1 = points.get(i);

            float pressure = (p0.pressure + p1.pressure) / 2f;
            // Each segment uses the mean pressure of its two ends, with a floor of 0.2. Example:
            // baseSize 10 and pressures 0.1 and 0.1 give width 2.
            float width = baseSize * Math.max(0.2f, pressure);

            paint.setStrokeWidth(width);

            Path segment = new Path();
            segment.moveTo(p0.x * scale, p0.y * scale);
            // The control point is the start point, so each segment comes out as a straight line
            // between the two samples.
            segment.quadTo(p0.x * scale, p0.y * scale, p1.x * scale, p1.y * scale);
            canvas.drawPath(segment, paint);
        }
    }

    static void drawGlowStroke(Canvas canvas, StrokeData stroke, Paint paint, float scale) {
        Path path = stroke.getOrBuildPath();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Path scaledPath = new Path();
        path.transform(matrix, scaledPath);

        // The halo is drawn first with a copy of the paint at twice the width, alpha 80 and a
        // blur, then the sharp line goes over it.
        Paint glowPaint = new Paint(paint);
        glowPaint.setStrokeWidth(paint.getStrokeWidth() * 2.0f);
        glowPaint.setAlpha(80);
        // Blur radius is 2.5 times the line width, never under 1 pixel. Example: width 4 gives
        // radius 10.
        float blurRadius = paint.getStrokeWidth() * 2.5f;
        if (blurRadius < 1f) blurRadius = 1f;
        glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(scaledPath, glowPaint);

        // These changes stay on the caller's Paint, which the next preparePaintFromBrush call
        // resets.
        paint.setAlpha(255);
        paint.setMaskFilter(null);
        canvas.drawPath(scaledPath, paint);
    }

    static void drawGlowPressureStroke(Canvas canvas, StrokeData stroke, Paint paint, float scale) {
        List<LogicalPoint> points = stroke.getPoints();
        if (points.size() < 2) return;

        float baseSize = stroke.getBrush().getSize() * scale;

        for (int i = 1; i < points.size(); i++) {
            LogicalPoint p0 = points.get(i - 1);
            LogicalPoint p1 = points.get(i);

            // Width follows the same averaged, floored pressure as drawPressureStroke, and each
            // segment gets its own halo sized from that width.
            float pressure = (p0.pressure + p1.pressure) / 2f;
            float width = baseSize * Math.max(0.2f, pressure);

            Path segment = new Path();
            segment.moveTo(p0.x * scale, p0.y * scale);
            segment.quadTo(p0.x * scale, p0.y * scale, p1.x * scale, p1.y * scale);

            Paint glowPaint = new Paint(paint);
            glowPaint.setStrokeWidth(width * 2.0f);
            glowPaint.setAlpha(80);
            float blurRadius = width * 2.5f;
            if (blurRadius < 1f) blurRadius = 1f;
            glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(segment, glowPaint);

            // Width, alpha and mask filter are set again for each segment because each segment's
            // width differs.
            paint.setStrokeWidth(width);
            paint.setAlpha(255);
            paint.setMaskFilter(null);
            canvas.drawPath(segment, paint);
        }
    }

    static void drawCanvasObject(Canvas canvas, CanvasObject obj, float scaleFactor) {
        Bitmap bitmap = obj.getBitmap();
        // Objects with no bitmap, or a recycled one, are skipped.
        if (bitmap == null || bitmap.isRecycled()) return;

        ObjectTransform t = obj.getTransform();

        float cx = t.getX() * scaleFactor;
        float cy = t.getY() * scaleFactor;
        // Object scale is applied by the canvas transform below
        float hw = t.getWidth() * scaleFactor / 2f;
        float hh = t.getHeight() * scaleFactor / 2f;

        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(t.getRotation());

        float flipScaleX = t.isFlipH() ? -1 : 1;
        float flipScaleY = t.isFlipV() ? -1 : 1;
        // The scale is applied after translate and rotate, so flipping mirrors the bitmap about
        // its own centre.
        canvas.scale(t.getScaleX() * flipScaleX, t.getScaleY() * flipScaleY);

        Paint bmpPaint = null;
        // A paint is created only for partial opacity; a null paint draws the bitmap fully opaque.
        if (obj.getOpacity() < 1.0f) {
            bmpPaint = new Paint();
            bmpPaint.setAlpha((int) (obj.getOpacity() * 255));
        }

        RectF dstRect = new RectF(-hw, -hh, hw, hh);
        // A null source rect draws the whole bitmap stretched into the centred destination.
        canvas.drawBitmap(bitmap, null, dstRect, bmpPaint);

        canvas.restore();
    }
}
