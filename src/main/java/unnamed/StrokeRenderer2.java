/*
 * Draws single stroke segments onto a shared Canvas and tears down a playback session. drawStroke
 * turns a segment into a Path and picks a style: eraser first, then glow, then the brushType
 * string, with any unmatched string, null included, drawn as a plain round pen. One Paint, Path
 * and Random are reset and reused by every call, so canvas and brush must be set before drawing.
 * stopAnimation clears the run flags, removes pending callbacks from the executor and main
 * handlers and posts cleanup work, while reset zeroes the progress counters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Random;

public final class StrokeRenderer2 {
    /**
     * Only its backgroundColor is read here, as the colour an eraser segment paints with.
     */
    public Drawing2 brush;
    public Bitmap previewBitmap;
    /**
     * Target of every draw call in drawStroke; a null canvas makes drawStroke throw
     * NullPointerException.
     */
    public Canvas canvas;
    /**
     * Volatile so that a write on one thread, such as stopAnimation clearing both flags, is seen
     * by other threads.
     */
    public volatile boolean running;
    public volatile boolean cancelled;
    public final Path strokePath = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; drawStroke still resets this paint and sets anti-aliasing
     * per style, turning it off only for pixelate.
     */
    public final Paint paint = new Paint(1);
    /**
     * Used only for the blurred halo pass of glow strokes.
     */
    public final Paint glowPaint = new Paint(1);
    public final Matrix matrix = new Matrix();
    /**
     * Reseeded for every splatter segment, so its sequence depends only on the segment midpoint.
     */
    public final Random random = new Random();
    /**
     * Detached and handed to an ImageRecycleTask by stopAnimation.
     */
    public volatile ImageView imageView;
    /**
     * Bound to the main looper; scheduledFrame and the recycle task run on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pending main-thread frame; stopAnimation removes it and sets the field to null.
     */
    public ImageRecycleTask scheduledFrame;
    public Bitmap overlayBitmap;
    /**
     * stopAnimation removes this exact instance from the executor's handler, so posts there that
     * should be cancellable must use it.
     */
    public final PlaybackRunnable refreshTask = new PlaybackRunnable(this, 0);
    /**
     * Width starts at 0.8 of stroke.size; pressure-sensitive strokes scale it by pressure with a
     * floor of 0.2, so size 10 at pressure 0.1 gives 8 × 0.2 = 1.6.
     */
    public final void drawStroke(Stroke stroke, float startX, float startY, float endX, float endY, float pressure) {
        float width = stroke.size * 0.8f;
        if (stroke.pressureSensitive) {
            width *= Math.max(0.2f, pressure);
        }
        // The path is shared, so reset drops the previous segment before the new start and end
        // points are added.
        Path path = this.strokePath;
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // Erasing paints the background colour at full alpha rather than clearing pixels, and
        // skips the glow and brushType styles entirely.
        if (stroke.eraser) {
            Paint paint = this.paint;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(this.brush.backgroundColor);
            paint.setAlpha(255);
            paint.setStrokeWidth(width);
            this.canvas.drawPath(path, paint);
            return;
        }
        // Glow draws two passes and ignores stroke.opacity: a halo at alpha 80, twice the width
        // and blur radius 2.5 × width (at least 1), then a solid core at alpha 255 and normal
        // width.
        if (stroke.glow) {
            Paint paint2 = this.glowPaint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            paint2.setColor(stroke.color);
            paint2.setAlpha(80);
            paint2.setStrokeWidth(width * 2.0f);
            paint2.setMaskFilter(new BlurMaskFilter(Math.max(1.0f, 2.5f * width), BlurMaskFilter.Blur.NORMAL));
            this.canvas.drawPath(path, paint2);
            Paint paint3 = this.paint;
            paint3.reset();
            paint3.setAntiAlias(true);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeCap(Paint.Cap.ROUND);
            paint3.setStrokeJoin(Paint.Join.ROUND);
            paint3.setColor(stroke.color);
            paint3.setAlpha(255);
            paint3.setStrokeWidth(width);
            paint3.setMaskFilter(null);
            this.canvas.drawPath(path, paint3);
            return;
        }
        String str = stroke.brushType;
        // Watercolor layers a blurred wash 2.5 times as wide at alpha 60 × opacity under a core at
        // 120 × opacity; opacity 0.5 gives alphas 30 and 60.
        if ("watercolor".equals(str)) {
            Paint paint4 = this.paint;
            paint4.reset();
            paint4.setAntiAlias(true);
            paint4.setStyle(Paint.Style.STROKE);
            paint4.setStrokeCap(Paint.Cap.ROUND);
            paint4.setStrokeJoin(Paint.Join.ROUND);
            paint4.setColor(stroke.color);
            paint4.setAlpha((int) (60.0f * stroke.opacity));
            paint4.setStrokeWidth(width * 2.5f);
            paint4.setMaskFilter(new BlurMaskFilter(Math.max(1.0f, 1.2f * width), BlurMaskFilter.Blur.NORMAL));
            this.canvas.drawPath(path, paint4);
            Paint paint5 = this.paint;
            paint5.reset();
            paint5.setAntiAlias(true);
            paint5.setStyle(Paint.Style.STROKE);
            paint5.setStrokeCap(Paint.Cap.ROUND);
            paint5.setStrokeJoin(Paint.Join.ROUND);
            paint5.setColor(stroke.color);
            paint5.setAlpha((int) (120.0f * stroke.opacity));
            paint5.setStrokeWidth(width);
            paint5.setMaskFilter(null);
            this.canvas.drawPath(path, paint5);
            return;
        }
        // Chalk widens the line by 1.4 and cuts it into butt-capped dashes: width 10 gives a 14 px
        // line with 19.6 px dashes and 7.7 px gaps.
        if ("chalk".equals(str)) {
            float chalkWidth = width * 1.4f;
            Paint paint6 = this.paint;
            paint6.reset();
            paint6.setAntiAlias(true);
            paint6.setStyle(Paint.Style.STROKE);
            paint6.setStrokeCap(Paint.Cap.BUTT);
            paint6.setStrokeJoin(Paint.Join.BEVEL);
            paint6.setColor(stroke.color);
            paint6.setAlpha((int) (160.0f * stroke.opacity));
            paint6.setStrokeWidth(chalkWidth);
            paint6.setPathEffect(new DashPathEffect(new float[]{1.4f * chalkWidth, chalkWidth * 0.55f}, 0.0f));
            this.canvas.drawPath(path, paint6);
            paint6.setPathEffect(null);
            return;
        }
        // Calligraphy draws four times wider with butt caps and mitred joins, at alpha 255 ×
        // opacity.
        if ("calligraphy".equals(str)) {
            Paint paint7 = this.paint;
            paint7.reset();
            paint7.setAntiAlias(true);
            paint7.setStyle(Paint.Style.STROKE);
            paint7.setStrokeCap(Paint.Cap.BUTT);
            paint7.setStrokeJoin(Paint.Join.MITER);
            paint7.setStrokeMiter(4.0f);
            paint7.setColor(stroke.color);
            paint7.setAlpha((int) (255.0f * stroke.opacity));
            paint7.setStrokeWidth(width * 4.0f);
            this.canvas.drawPath(path, paint7);
            return;
        }
        // Loop counter used only by the splatter branch.
        int count = 0;
        if ("splatter".equals(str)) {
            // Splatter draws filled dots scattered within 3 × width of the segment midpoint
            // instead of the line itself.
            float centerX = (startX + endX) / 2.0f;
            float centerY = (startY + endY) / 2.0f;
            float spread = 3.0f * width;
            Paint paint8 = this.paint;
            paint8.reset();
            paint8.setAntiAlias(true);
            paint8.setStyle(Paint.Style.FILL);
            paint8.setColor(stroke.color);
            // Seeded by the segment midpoint so the same segment always splatters alike.
            long seed = (long) ((centerX * 1000.0f) + centerY);
            Random random = this.random;
            random.setSeed(seed);
            // nextInt(6) returns 0 to 5, so each segment gets 6 to 11 dots.
            int dotCount = random.nextInt(6) + 6;
            while (count < dotCount) {
                // A uniform angle in [0, 2π) and a distance in [0, spread) place each dot around
                // the midpoint.
                double angle = random.nextFloat() * 3.141592653589793d * 2.0d;
                float distance = random.nextFloat() * spread;
                // Radius runs from width/12 up to just under width/4 and never below 1 px; width
                // 12 gives 1 to 3.
                float dotRadius = Math.max(1.0f, (random.nextFloat() + 0.5f) * width / 6.0f);
                paint8.setAlpha((int) StringUtils.randomScaled(random, 0.7f, 0.3f, stroke.opacity * 255.0f));
                Canvas canvas = this.canvas;
                count++;
                double offset = distance;
                canvas.drawCircle(centerX + ((float) (Math.cos(angle) * offset)), centerY + ((float) (Math.sin(angle) * offset)), dotRadius, paint8);
            }
            return;
        }
        // Charcoal draws 1.8 times wider at alpha 140 × opacity with a light blur of 0.6 × width,
        // at least 1.
        if ("charcoal".equals(str)) {
            Paint paint9 = this.paint;
            paint9.reset();
            paint9.setAntiAlias(true);
            paint9.setStyle(Paint.Style.STROKE);
            paint9.setStrokeCap(Paint.Cap.ROUND);
            paint9.setStrokeJoin(Paint.Join.ROUND);
            paint9.setColor(stroke.color);
            paint9.setAlpha((int) (140.0f * stroke.opacity));
            paint9.setStrokeWidth(width * 1.8f);
            paint9.setMaskFilter(new BlurMaskFilter(Math.max(1.0f, 0.6f * width), BlurMaskFilter.Blur.NORMAL));
            this.canvas.drawPath(path, paint9);
            paint9.setMaskFilter(null);
            return;
        }
        // Smudge draws a faint line eight times wider at alpha 80 × opacity.
        if ("smudge".equals(str)) {
            Paint paint10 = this.paint;
            paint10.reset();
            paint10.setAntiAlias(true);
            paint10.setStyle(Paint.Style.STROKE);
            paint10.setStrokeCap(Paint.Cap.ROUND);
            paint10.setStrokeJoin(Paint.Join.ROUND);
            paint10.setColor(stroke.color);
            paint10.setAlpha((int) (80.0f * stroke.opacity));
            paint10.setStrokeWidth(width * 8.0f);
            this.canvas.drawPath(path, paint10);
            return;
        }
        // The test is negated so every other style is tried inside this block, and only pixelate
        // reaches the cell-filling code after it.
        if (!"pixelate".equals(str)) {
            if ("highlighter".equals(str)) {
                Paint paint11 = this.paint;
                paint11.reset();
                paint11.setAntiAlias(true);
                paint11.setStyle(Paint.Style.STROKE);
                paint11.setStrokeCap(Paint.Cap.SQUARE);
                paint11.setStrokeJoin(Paint.Join.BEVEL);
                paint11.setColor(stroke.color);
                paint11.setAlpha((int) (180.0f * stroke.opacity));
                paint11.setStrokeWidth(width * 3.5f);
                this.canvas.drawPath(path, paint11);
                return;
            }
            // Any string not matched above, and a null brushType, lands here as a round pen of
            // plain width at alpha 255 × opacity.
            if (!"marker".equals(str)) {
                Paint paint12 = this.paint;
                paint12.reset();
                paint12.setAntiAlias(true);
                paint12.setStyle(Paint.Style.STROKE);
                paint12.setStrokeCap(Paint.Cap.ROUND);
                paint12.setStrokeJoin(Paint.Join.ROUND);
                paint12.setColor(stroke.color);
                paint12.setAlpha((int) (stroke.opacity * 255.0f));
                paint12.setStrokeWidth(width);
                this.canvas.drawPath(path, paint12);
                return;
            }
            // Marker draws square-capped at 2.2 times width with full opacity scaling.
            Paint paint13 = this.paint;
            paint13.reset();
            paint13.setAntiAlias(true);
            paint13.setStyle(Paint.Style.STROKE);
            paint13.setStrokeCap(Paint.Cap.SQUARE);
            paint13.setStrokeJoin(Paint.Join.BEVEL);
            paint13.setColor(stroke.color);
            paint13.setAlpha((int) (stroke.opacity * 255.0f));
            paint13.setStrokeWidth(width * 2.2f);
            this.canvas.drawPath(path, paint13);
            return;
        }
        // Pixelate fills the one grid cell, at least 2 px wide, that holds the segment midpoint:
        // width 4 gives cell 6, and midpoint (13, 20) fills the square from (12, 18) to (18, 24).
        float cellSize = Math.max(2.0f, width * 1.5f);
        float midX = (startX + endX) / 2.0f;
        float midY = (startY + endY) / 2.0f;
        // floor rather than a cast keeps negative coordinates in the cell to their left, so -1
        // maps to -6 with cell 6.
        float cellX = ((float) Math.floor(midX / cellSize)) * cellSize;
        float cellY = ((float) Math.floor(midY / cellSize)) * cellSize;
        Paint paint14 = this.paint;
        paint14.reset();
        // Anti-aliasing is off so cell edges stay hard.
        paint14.setAntiAlias(false);
        paint14.setStyle(Paint.Style.FILL);
        paint14.setColor(stroke.color);
        paint14.setAlpha((int) (stroke.opacity * 255.0f));
        this.canvas.drawRect(cellX, cellY, cellX + cellSize, cellY + cellSize, paint14);
    }

    /**
     * removeCallbacks only drops posts that have not begun to run; a run already executing is not
     * interrupted, which leaves the cleared flags as the signal such a run can see.
     */
    public final void stopAnimation() {
        this.running = false;
        this.cancelled = false;
        ((Handler) Registry.executor().handler).removeCallbacks(this.refreshTask);
        if (this.scheduledFrame != null) {
            this.handler.removeCallbacks(this.scheduledFrame);
            this.scheduledFrame = null;
        }
        // The view is read and cleared before posting, so the recycle task gets the view that was
        // attached while later reads of imageView see null.
        ImageView imageView = this.imageView;
        this.imageView = null;
        this.handler.post(new ImageRecycleTask(this, imageView, 0));
        ((Handler) Registry.executor().handler).post(new PlaybackRunnable(this, 1));
    }

    /**
     * Zeroes the playback progress and timing counters; tickCount and lastTime are left as they
     * are, and bitmaps, canvas and flags are untouched.
     */
    public final void reset() {
        this.strokeCount = 0;
        this.pointCount = 0;
        this.stepIndex = 0;
        this.hasPrevious = false;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
        this.startTime = 0L;
        this.elapsedTime = 0L;
        this.frameCount = 0;
    }

    public boolean hasPrevious;
    public int strokeCount;
    public int pointCount;
    public int stepIndex;
    public float lastX;
    public float lastY;
    public long startTime;
    public int tickCount;
    public long lastTime;
    public long elapsedTime;
    public int frameCount;
}
