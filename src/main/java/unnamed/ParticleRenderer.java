package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints of the generative art view, shared by every particle of a frame, and the trail drawing:
 * a stroke of the particle's colour and, from glow strength 2, a wider blurred glow under it.
 */
public final class ParticleRenderer {
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path scratchPath = new Path();

    public static MaskFilter blurFilter(float radius) {
        return radius > 0f ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null;
    }

    public static void applyStroke(Paint paint, int color, float width, int alpha, MaskFilter filter) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(width);
        paint.setMaskFilter(filter);
    }

    public static void applyFill(Paint paint, int color, int alpha, MaskFilter filter) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setMaskFilter(filter);
    }

    /** Draws a trail path; size is the particle's scaled size, which sets the stroke width. */
    public void drawPath(Canvas canvas, Path path, int color, float size, int glowStrength) {
        if (path == null || path.isEmpty()) return;
        float width = Math.max(1.5f, size * 0.6f);
        if (glowStrength >= 2) {
            applyStroke(glowStrokePaint, color, width * 2.5f, 140, blurFilter(width * 2f));
            canvas.drawPath(path, glowStrokePaint);
        }
        applyStroke(strokePaint, color, width, 255, null);
        canvas.drawPath(path, strokePaint);
    }
}
