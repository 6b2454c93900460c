/*
 * Keeps four reusable anti-aliased paints with round caps and joins, plus one scratch path, and
 * builds a glow by drawing the same path several times. drawPath paints the blurred wide passes
 * first and the sharp core last, so the core sits on top. applyStroke and applyFill clamp alpha to
 * the range 0 to 255 before setting it, so out-of-range values become transparent or opaque.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

/** Draws glowing strokes and fills: blurred wide passes under a solid core. */
public final class ParticleRenderer {
    public final Paint strokePaint = newPaint(Paint.Style.STROKE);
    public final Paint glowStrokePaint = newPaint(Paint.Style.STROKE);
    public final Paint fillPaint = newPaint(Paint.Style.FILL);
    public final Paint glowFillPaint = newPaint(Paint.Style.FILL);
    /** Shared path that callers reset before use. */
    public final Path scratchPath = new Path();

    private static Paint newPaint(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public static MaskFilter blurFilter(float radius) {
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
    }

    public static void applyStroke(Paint paint, int color, float width, int alpha, MaskFilter filter) {
        paint.setColor(color);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(width);
        paint.setMaskFilter(filter);
    }

    public static void applyFill(Paint paint, int color, int alpha, MaskFilter filter) {
        paint.setColor(color);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setMaskFilter(filter);
    }

    /**
     * Strokes the path with the colour at the given width. Each glow pass beyond the first adds a
     * wider, fainter, blurred stroke under the core.
     */
    public void drawPath(Canvas canvas, Path path, int color, float width, int glowPasses) {
        // When glowPasses is 1 or less the loop is skipped and only the core is drawn. The loop
        // counts down so that the widest, faintest pass lands underneath the others.
        for (int pass = glowPasses - 1; pass >= 1; pass--) {
            // Each pass is 1 + 2·pass times the base width. With width 4 and glowPasses 3, pass 2
            // is 20 wide at alpha 55 and pass 1 is 12 wide at alpha 110, and each is blurred by
            // its own width.
            float glowWidth = width * (1f + 2f * pass);
            applyStroke(glowStrokePaint, color, glowWidth, 110 / pass, blurFilter(glowWidth));
            canvas.drawPath(path, glowStrokePaint);
        }
        // The null filter makes sure the core stroke is drawn without any blur.
        applyStroke(strokePaint, color, width, 255, null);
        canvas.drawPath(path, strokePaint);
    }
}
