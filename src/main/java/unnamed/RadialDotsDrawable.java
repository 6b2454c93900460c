/*
 * Draws a wheel inside its bounds: a grey outline circle, blue lines from the center to the rim,
 * and a small filled center dot. They are drawn in that order, so the dot covers the spokes' inner
 * ends. The spoke count and mode are fixed at construction, and setAlpha and setColorFilter have
 * no effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class RadialDotsDrawable extends Drawable {
    
    public final int spokes;
    public final int mode;
    
    public RadialDotsDrawable(int spokes, int mode) {
        this.spokes = spokes;
        this.mode = mode;
    }
    
    @Override
    public final void draw(Canvas canvas) {
        float cx = getBounds().centerX();
        float cy = getBounds().centerY();
        // The radius sits 8 pixels inside the smaller center coordinate; for bounds (0,0) to
        // (100,60) the center is (50,30) and r is 22.
        float r = Math.min(cx, cy) - 8;
        // Draw outer circle
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(0xFFBDBDBD);
        circlePaint.setStrokeWidth(2f);
        canvas.drawCircle(cx, cy, r, circlePaint);
        
        // Draw spokes
        Paint spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spokePaint.setStyle(Paint.Style.STROKE);
        spokePaint.setStrokeWidth(2f);
        
        int count = spokes;
        double angleStep = 2 * Math.PI / spokes;
        if (mode == 3) {
            count = spokes * 2;
            angleStep = Math.PI / spokes;
        }
        for (int i = 0; i < count; i++) {
            double angle = i * angleStep;
            if (mode == 3) {
                spokePaint.setColor(i % 2 != 0 ? 0xFF90CAF9 : 0xFF1976D2);
            } else {
                spokePaint.setColor(0xFF1976D2);
            }
            float sx = cx;
            float sy = cy;
            // Angle 0 points along +x; since canvas y grows downward, increasing angles turn
            // clockwise on screen.
            float ex = (float) Math.cos(angle) * r + cx;
            float ey = (float) Math.sin(angle) * r + cy;
            canvas.drawLine(sx, sy, ex, ey, spokePaint);
        }
        // Draw center
        Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(0xFF1976D2);
        canvas.drawCircle(cx, cy, 4, centerPaint);
    }
    
    @Override public final void setAlpha(int alpha) {}
    @Override public final void setColorFilter(ColorFilter colorFilter) {}
    @Override public final int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
