/*
 * Animates a circle growing inside a clip path. On each animator frame it clears the view's
 * animCanvas and draws a circle of fillColor, clipped to clipPath, whose radius is the animated
 * fraction times maxRadius, then invalidates the view. It uses the view's own fillPaint and
 * animCanvas, and does nothing while animCanvas is null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyView;

// Draws a growing filled circle, clipped to a path, on the view's animation canvas.
 public final class  CircleFillUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final ColorTherapyView view; public final Path  clipPath;
        public final float maxRadius, centerX, centerY;
        public final int   fillColor;

         public  CircleFillUpdateListener(ColorTherapyView v, float maxRadius,
                Path clipPath, int fillColor, float centerX, float centerY) {
            this.view = v; this.maxRadius = maxRadius; this.clipPath = clipPath;
            this.fillColor = fillColor; this.centerX = centerX; this.centerY = centerY;
        }

        @Override public final void onAnimationUpdate(ValueAnimator anim) {
            int unused = ColorTherapyView.DEFAULT_STATE;
            // The animated value is cast to Float; for example 0.25 with maxRadius 400 gives a
            // radius of 100.
            float currentRadius = (float) anim.getAnimatedValue() * maxRadius;
            Paint fillPaint = view.fillPaint;
            Canvas ac = view.animCanvas;
            if (ac == null) return;
            // Clearing first leaves only the current frame's circle on the canvas.
            ac.drawColor(0, PorterDuff.Mode.CLEAR);
            ac.save(); ac.clipPath(clipPath);
            fillPaint.setColor(fillColor); fillPaint.setAlpha(255); fillPaint.setMaskFilter(null);
            ac.drawCircle(centerX, centerY, currentRadius, fillPaint);
            ac.restore();
            view.invalidate();
        }
    }
