package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import com.zenrovia.whiteboard.reel.ReelExportService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Software (CPU) rasterizer for the time-lapse reel export. Frames the whole
 * drawing into a 720x1280 picture, replays its strokes point by point at 30 fps
 * over {@code Canvas.drawPath}, applies background colour changes on their cue
 * times and hands every frame to the export callback. Stateless apart from the
 * shared random source used by the splatter brush.
 */
public abstract class StrokeRenderer {

    /**
     * Reseeded by the splatter brush before every segment, so what it draws depends only on the
     * seed and not on earlier calls.
     */
    public static final Random random = new Random();

    /**
     * Computes the fit-to-frame camera: the bounding box of all stroke points
     * (at least 50x50), grown by a 10% margin, then uniform-scaled and centred
     * in the 720x1280 frame.
     */
    public static ViewportTransform computeViewport(ParsedDrawing drawing) {
        // Bounds start inverted, so the first point sets both the minimum and the maximum.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        boolean any = false;
        for (Stroke stroke : drawing.strokes) {
            for (float[] point : stroke.points) {
                minX = Math.min(minX, point[0]);
                minY = Math.min(minY, point[1]);
                maxX = Math.max(maxX, point[0]);
                maxY = Math.max(maxY, point[1]);
                any = true;
            }
        }
        // A drawing with no points at all gets a fixed 1000x1000 box from the origin.
        if (!any) {
            minX = 0; minY = 0; maxX = 1000; maxY = 1000;
        }
        float width = maxX - minX;
        float height = maxY - minY;
        // Widens a too-narrow box to 50 around its centre, which also keeps the scale finite for a
        // single point or a straight line. Example: a single point at x=300 gives 275..325.
        if (width < 50) {
            float centerX = (minX + maxX) / 2f;
            minX = centerX - 25; maxX = centerX + 25; width = 50;
        }
        if (height < 50) {
            float centerY = (minY + maxY) / 2f;
            minY = centerY - 25; maxY = centerY + 25; height = 50;
        }
        // The margin comes from the longer side, so both axes get the same absolute margin.
        // Example: a 500x200 box gets a margin of 50 and becomes 600x300.
        float margin = Math.max(width, height) * 0.1f;
        minX -= margin;
        minY -= margin;
        width += 2 * margin;
        height += 2 * margin;
        // The smaller ratio makes the whole box fit. Example: 600x300 gives min(1.2, 4.27) = 1.2,
        // so the box becomes 720x360 with 460 px above and below.
        float scale = Math.min(720f / width, 1280f / height);
        ViewportTransform transform = new ViewportTransform();
        transform.scale = scale;
        // This is the centring gap minus the scaled minimum, so world minX lands on the left edge
        // of the centred box.
        transform.offsetX = (720f - width * scale) / 2f - minX * scale;
        transform.offsetY = (1280f - height * scale) / 2f - minY * scale;
        return transform;
    }

    /**
     * Draws one line segment of a stroke from (startX, startY) to (endX, endY):
     * eraser strokes clear pixels, glow strokes get a blurred halo under a solid
     * core, and other strokes are drawn with their named brush (watercolor,
     * chalk, calligraphy, highlighter, splatter, charcoal, smudge, pixelate,
     * marker) or a plain round pen. Pressure-sensitive strokes scale their width
     * by the point's pressure. The passed paints are reset before each use.
     */
    public static void drawStrokeSegment(Canvas canvas, Path path, Paint segment,
                                         Paint blur, Paint eraser, Stroke stroke,
                                         float startX, float startY, float endX, float endY,
                                         float pressure, float scale) {
        float baseWidth = stroke.width;
        // Stroke widths are stored in world units; the viewport scale turns them into frame
        // pixels.
        float strokeWidth = baseWidth * scale;
        float strokeAlpha = stroke.opacity;
        int strokeColor = stroke.color;
        if (stroke.pressureSensitive) {
            // A floor of 0.2 keeps a zero-pressure point visible. Example: width 10, scale 1.2 and
            // pressure 0.1 give 12 * 0.2 = 2.4 px.
            strokeWidth *= Math.max(0.2f, pressure);
        }
        // The path is shared between calls, so it is reset to hold only this one segment.
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        if (stroke.eraser) {
            // The CLEAR mode is set by the caller. It makes pixels of the stroke layer
            // transparent, so the background layer shows through.
            eraser.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, eraser);
        } else if (stroke.glow) {
            blur.reset();
            blur.setAntiAlias(true);
            blur.setStyle(Paint.Style.STROKE);
            blur.setStrokeCap(Paint.Cap.ROUND);
            blur.setStrokeJoin(Paint.Join.ROUND);
            blur.setColor(strokeColor);
            // The halo uses a fixed alpha and ignores the stroke's own alpha; the core on top is
            // fully opaque.
            blur.setAlpha(80);
            blur.setStrokeWidth(strokeWidth * 2.2f);
            // The blur radius must be positive; the 1 px floor covers very thin strokes.
            blur.setMaskFilter(new BlurMaskFilter(Math.max(1f, strokeWidth * 2.5f), BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(path, blur);

            segment.reset();
            segment.setAntiAlias(true);
            segment.setStyle(Paint.Style.STROKE);
            segment.setStrokeCap(Paint.Cap.ROUND);
            segment.setStrokeJoin(Paint.Join.ROUND);
            segment.setColor(strokeColor);
            segment.setAlpha(255);
            segment.setStrokeWidth(strokeWidth);
            segment.setMaskFilter(null);
            canvas.drawPath(path, segment);
        } else {
            String branch = stroke.brushName;
            if ("watercolor".equals(branch)) {
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.ROUND);
                segment.setStrokeJoin(Paint.Join.ROUND);
                segment.setColor(strokeColor);
                // Alpha is taken as 0..1 and truncated. At alpha 1 the soft wash is 60 and the
                // core is 120.
                segment.setAlpha((int) (60.0f * strokeAlpha));
                segment.setStrokeWidth(strokeWidth * 2.5f);
                segment.setMaskFilter(new BlurMaskFilter(Math.max(1f, strokeWidth * 1.2f), BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(path, segment);

                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.ROUND);
                segment.setStrokeJoin(Paint.Join.ROUND);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 120.0f));
                segment.setStrokeWidth(strokeWidth);
                segment.setMaskFilter(null);
                canvas.drawPath(path, segment);
            } else if ("chalk".equals(branch)) {
                float chalkWidth = strokeWidth * 1.4f;
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.BUTT);
                segment.setStrokeJoin(Paint.Join.BEVEL);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 160.0f));
                segment.setStrokeWidth(chalkWidth);
                // Dashes are 1.4 widths on and 0.55 widths off. Example: chalkWidth 14 gives 19.6
                // on and 7.7 off. The pattern restarts at every segment.
                segment.setPathEffect(new DashPathEffect(new float[]{chalkWidth * 1.4f, chalkWidth * 0.55f}, 0f));
                canvas.drawPath(path, segment);
                segment.setPathEffect(null);
            } else if ("calligraphy".equals(branch)) {
                // Flat nib: a wide butt-capped stroke with mitred joins.
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.BUTT);
                segment.setStrokeJoin(Paint.Join.MITER);
                segment.setStrokeMiter(4f);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 255.0f));
                segment.setStrokeWidth(strokeWidth * 4.0f);
                canvas.drawPath(path, segment);
            } else if ("highlighter".equals(branch)) {
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.SQUARE);
                segment.setStrokeJoin(Paint.Join.BEVEL);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 180.0f));
                segment.setStrokeWidth(strokeWidth * 3.5f);
                canvas.drawPath(path, segment);
            } else if ("splatter".equals(branch)) {
                // Paint dots scattered around the segment midpoint. The random
                // source is seeded from the midpoint, so the spray comes out the
                // same on every replay.
                float midX = (startX + endX) / 2f;
                float midY = (startY + endY) / 2f;
                float spread = 3.0f * strokeWidth;
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.FILL);
                segment.setColor(strokeColor);
                Random rng = random;
                // The float-to-long cast truncates. Example: a midpoint of (10.5, 20) gives the
                // seed 10520.
                rng.setSeed((long) (midX * 1000f + midY));
                // Between 6 and 11 dots per segment.
                int dots = 6 + rng.nextInt(6);
                int i = 0;
                while (i < dots) {
                    double angle = 2.0 * Math.PI * rng.nextFloat();
                    float distance = spread * rng.nextFloat();
                    // Each dot's radius is width/6 times 0.5..1.5, at least 1 px. Example: width
                    // 12 gives 1..3 px.
                    float radius = Math.max(1f, strokeWidth * (0.5f + rng.nextFloat()) / 6f);
                    segment.setAlpha((int) StringUtils.randomRange(rng, 0.7f, 0.3f, strokeAlpha * 255f));
                    canvas.drawCircle(midX + (float) (Math.cos(angle) * distance),
                            midY + (float) (Math.sin(angle) * distance), radius, segment);
                    i = i + 1;
                }
            } else if ("charcoal".equals(branch)) {
                // A soft, dark drag: one blurred, fairly wide stroke.
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.ROUND);
                segment.setStrokeJoin(Paint.Join.ROUND);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 140.0f));
                segment.setStrokeWidth(strokeWidth * 1.8f);
                segment.setMaskFilter(new BlurMaskFilter(Math.max(1f, strokeWidth * 0.6f), BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(path, segment);
                segment.setMaskFilter(null);
            } else if ("smudge".equals(branch)) {
                // Finger blend: a wide, faint smear of the stroke.
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.ROUND);
                segment.setStrokeJoin(Paint.Join.ROUND);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 80.0f));
                // Eight times the width at a third of full opacity reads as a smear rather than a
                // line.
                segment.setStrokeWidth(strokeWidth * 8.0f);
                canvas.drawPath(path, segment);
            } else if ("pixelate".equals(branch)) {
                // Snaps the segment midpoint to a grid and fills that cell with a
                // flat block; the cell size scales with the stroke width.
                float cell = Math.max(2f, strokeWidth * 1.5f);
                // Math.floor also snaps negative coordinates downward. Example: with a cell of 15,
                // a midpoint x of 37 snaps to 30.
                float cellX = (float) Math.floor(((startX + endX) / 2f) / cell) * cell;
                float cellY = (float) Math.floor(((startY + endY) / 2f) / cell) * cell;
                segment.reset();
                // Anti-aliasing is off so the blocks keep hard edges.
                segment.setAntiAlias(false);
                segment.setStyle(Paint.Style.FILL);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 255.0f));
                canvas.drawRect(cellX, cellY, cellX + cell, cellY + cell, segment);
            } else if ("marker".equals(branch)) {
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.SQUARE);
                segment.setStrokeJoin(Paint.Join.BEVEL);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 255.0f));
                segment.setStrokeWidth(strokeWidth * 2.2f);
                canvas.drawPath(path, segment);
            } else {
                // Default pen.
                segment.reset();
                segment.setAntiAlias(true);
                segment.setStyle(Paint.Style.STROKE);
                segment.setStrokeCap(Paint.Cap.ROUND);
                segment.setStrokeJoin(Paint.Join.ROUND);
                segment.setColor(strokeColor);
                segment.setAlpha((int) (strokeAlpha * 255.0f));
                segment.setStrokeWidth(strokeWidth);
                canvas.drawPath(path, segment);
            }
        }
    }

    /**
     * Draws the "Made with Whiteboard" badge in the bottom-right corner of the
     * frame: a translucent black rounded pill with white bold text, and the icon
     * vertically centred at its left when {@code icon} is non-null.
     */
    public static void drawWatermark(Canvas canvas, Bitmap icon) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        String label = "Made with Whiteboard";
        float textWidth = textPaint.measureText(label);
        float iconSize = 28f;
        float iconGap = 6f;
        float pillPadH = 14f;  // horizontal padding inside the pill
        float padV = 8f;       // vertical padding above/below the icon row
        float margin = 16f;    // gutter between the pill and the frame edge

        // rowH = max(28, 24) = 28, so pillH is 44.
        float rowH = Math.max(iconSize, textPaint.getTextSize()); // tallest row item
        float pillH = rowH + 2f * padV;
        // Shrink-wrap the pill to the actual content (icon + gap + text).
        float pillW = (icon != null ? iconSize + iconGap : 0f) + textWidth + 2f * pillPadH;
        // Anchor to the bottom-right corner.
        float right = 720f - margin;
        float left = right - pillW;
        // With the 16 px margin the pill spans y 1220..1264.
        float bottom = 1280f - margin;
        float top = bottom - pillH;

        Paint pillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillPaint.setColor(0xBB000000); // translucent black
        RectF box = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(box, 16f, 16f, pillPaint);

        float contentLeft = left + pillPadH;
        float rowCenterY = (top + bottom) / 2f;
        if (icon != null) {
            RectF iconRect = new RectF(contentLeft, rowCenterY - iconSize / 2f,
                    contentLeft + iconSize, rowCenterY + iconSize / 2f);
            // A null source rectangle scales the whole bitmap into iconRect.
            canvas.drawBitmap(icon, null, iconRect, null);
        }
        float textX = contentLeft + (icon != null ? iconSize + iconGap : 0f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative. Moving the baseline by half of (ascent + descent) centres the glyph
        // box on the row.
        float baseline = rowCenterY - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(label, textX, baseline, textPaint);
    }

    /** Renders the full timeline frame-by-frame at a fixed 30 fps. */
    public static void renderFrames(ParsedDrawing drawing, Bitmap watermark, Registry reel) {
        String id = (String) reel.fourth;
        ReelExportService svc = (ReelExportService) reel.fifth;
        try {
            List<Stroke> strokes = drawing.strokes;
            // This is caught below and reported through the done broadcast with this message.
            if (strokes.isEmpty()) throw new IllegalArgumentException("No strokes to render");
            ViewportTransform view = computeViewport(drawing);

            // Kept at least 1 ms so the drawing's timeline is never empty.
            long duration = Math.max(1L, drawing.durationMs);
            int count = Math.max(1, strokes.size());
            // Stroke-by-stroke pacing: every stroke gets an equal slot (the whole
            // reel aims for 8 to 30 seconds, at least 60 ms per stroke, so very
            // many strokes run past 30 seconds),
            // and the end of each slot is a pause before the next stroke begins.
            // The pause share shrinks as the stroke count grows.
            long slot = Math.max(8000L, Math.min(30000L, count * 260L));
            long perStroke = Math.max(60L, slot / count);
            float pauseRatio = 0.36f - count / 300f;
            if (pauseRatio < 0.0f) {
                pauseRatio = 0.0f;
            } else if (pauseRatio > 1.0f) {
                pauseRatio = 1.0f;
            }
            long travelPause = Math.round(perStroke * Math.max(0.08f, pauseRatio));
            long drawSpan = Math.max(20L, perStroke - travelPause);
            // The reel runs one full slot per stroke.
            long renderDuration = count * perStroke;
            int totalFrames = (int) Math.ceil(30L * renderDuration / 1000.0);
            if (totalFrames < 1) totalFrames = 1;

            // Three layers: an opaque background, a transparent stroke layer so erasing reveals
            // the background, and a buffer composited anew each frame.
            Bitmap baseLayer = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas baseCanvas = new Canvas(baseLayer);
            baseCanvas.drawColor(drawing.backgroundColor);
            Bitmap strokeLayer = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas strokeCanvas = new Canvas(strokeLayer);
            Bitmap frameBuffer = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas frameCanvas = new Canvas(frameBuffer);

            Path segPath = new Path();
            Paint segPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            eraserPaint.setStyle(Paint.Style.STROKE);
            eraserPaint.setStrokeCap(Paint.Cap.ROUND);
            eraserPaint.setStrokeJoin(Paint.Join.ROUND);

            List<long[]> pendingColors = drawing.backgroundChanges;
            int colorCursor = 0;
            int strokeIndex = 0;
            int pointIndex = 0;
            boolean hasPrev = false;
            float prevX = 0f;
            float prevY = 0f;

            for (int i = 0; i < totalFrames; i++) {
                // The last frame is pinned to the reel's end so every point and colour event is
                // drawn. Example: with 240 frames over 8000 ms, frame 1 is at 33 ms.
                long frameResult = (i == totalFrames - 1) ? renderDuration : (long) ((double) renderDuration * i / totalFrames);
                // Events are [time, colour] pairs consumed in list order. A later-timed entry
                // stops the loop, so the list must be sorted by time.
                while (colorCursor < pendingColors.size() && normalizeTime(pendingColors.get(colorCursor)[0], duration, renderDuration) <= frameResult) {
                    baseCanvas.drawColor((int) pendingColors.get(colorCursor)[1]);
                    colorCursor = colorCursor + 1;
                }
                while (strokeIndex < strokes.size()) {
                    Stroke currentStroke = strokes.get(strokeIndex);
                    // Clearing hasPrev keeps one stroke's last point from joining the next
                    // stroke's first point.
                    if (pointIndex >= currentStroke.points.size()) {
                        strokeIndex = strokeIndex + 1;
                        hasPrev = false;
                        pointIndex = 0;
                    } else {
                        int pointsInStroke = currentStroke.points.size();
                        // A point's time is the stroke's slot start plus its fraction of drawSpan
                        // - 1. Example: perStroke 800 and drawSpan 539, point 5 of 11 in stroke 2,
                        // gives 1600 + 269 = 1869.
                        long pointAbsolute = (strokeIndex * perStroke)
                                + ((pointsInStroke > 1 && drawSpan > 1) ? Math.round((pointIndex / (float) (pointsInStroke - 1)) * (drawSpan - 1)) : 0L);
                        // The indices are left as they are, so the next frame resumes at this
                        // point.
                        if (pointAbsolute > frameResult) break;
                        float[] pointWorld = currentStroke.points.get(pointIndex);
                        float pressureValue = pointWorld[2];
                        float pointX = pointWorld[0] * view.scale + view.offsetX;
                        float pointY = pointWorld[1] * view.scale + view.offsetY;
                        // The first point of a stroke only sets the start, so a single-point
                        // stroke draws nothing.
                        if (hasPrev) {
                            drawStrokeSegment(strokeCanvas, segPath, segPaint, blurPaint, eraserPaint, currentStroke, prevX, prevY, pointX, pointY, pressureValue, view.scale);
                        }
                        hasPrev = true;
                        prevX = pointX;
                        prevY = pointY;
                        pointIndex = pointIndex + 1;
                    }
                }
                frameCanvas.drawBitmap(baseLayer, 0f, 0f, null);
                frameCanvas.drawBitmap(strokeLayer, 0f, 0f, null);
                drawWatermark(frameCanvas, watermark);
                // A false return ends the export without finish() and without a done broadcast.
                if (!reel.onFrame(frameBuffer, i, totalFrames)) return;
            }
            reel.finishEncoding();
        } catch (Exception e) {
            Log.e("ReelExportService", "Frame render error", e);
            svc.sendDoneBroadcast(id, e.getMessage());
            svc.stopSelf();
        }
    }

    /**
     * Maps a moment on the drawing's timeline onto the reel's timeline:
     * non-positive times map to 0, times at or past the drawing's end map to the
     * reel's end, everything else scales proportionally.
     */
    private static long normalizeTime(long raw, long srcDuration, long renderDuration) {
        if (srcDuration <= 0 || raw <= 0) return 0L;
        if (raw >= srcDuration) return renderDuration;
        // Example: raw 3000 on a 12000 ms drawing with an 8000 ms reel gives 2000.
        return Math.round(renderDuration * ((double) raw / srcDuration));
    }
}
