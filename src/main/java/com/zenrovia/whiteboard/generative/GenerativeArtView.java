/*
 * Custom view that draws a view-sized background bitmap and then the particles of a ParticleScene
 * on top, with optional rotational symmetry around the view centre. onSizeChanged allocates two
 * black buffers and copies the size into the engine; setEngine does the same copy when the view is
 * already laid out. Attaching posts a FrameDispatcher to the Choreographer and detaching removes
 * it. Touches write position and strength into the engine's public fields. onDraw walks the
 * engine's active particles, drawing faded ones as shapes with an age-based alpha and the rest as
 * trail paths. The engine's shape string selects the symmetry mode.
 */
package com.zenrovia.whiteboard.generative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.FrameDispatcher;
import unnamed.Particle;
import unnamed.ParticleRenderer;
import unnamed.ParticleScene;

/** Custom View — renders the buffered background bitmap and the particle foreground. */
public class GenerativeArtView extends View {

    // ── Draw-buffer bitmaps ──────────────────────────────────────
    public Bitmap primaryBitmap;
    public Canvas primaryCanvas;
    public Bitmap secondaryBitmap;
    public Canvas secondaryCanvas;

    /**
     * Translucent black fill at alpha 12 of 255, about 5% opacity.
     */
    public final Paint fadePaint = new Paint();
    public final ParticleRenderer renderer = new ParticleRenderer();

    public ParticleScene engine;
    /**
     * Passed to every drawPath call; drawShape only adds its blurred glow pass when this is 2 or
     * more.
     */
    public int glowStrength = 3;

    // ── Frame timing ────────────────────────────────────────────
    public long frameTime = 0;
    public final FrameDispatcher frameCallback = new FrameDispatcher(this, 0);

    public GenerativeArtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layer type is switched to software rendering in the constructor, before anything is
        // drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        fadePaint.setColor(Color.BLACK);
        fadePaint.setAlpha(12);
        fadePaint.setStyle(Paint.Style.FILL);
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero or negative size keeps the old buffers, since Bitmap.createBitmap rejects zero
        // dimensions.
        if (w <= 0 || h <= 0) return;

        // Old buffers are recycled before being replaced; their content is lost and both new
        // buffers start black.
        if (primaryBitmap != null) primaryBitmap.recycle();
        if (secondaryBitmap != null) secondaryBitmap.recycle();

        primaryBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        primaryCanvas = new Canvas(primaryBitmap);
        primaryCanvas.drawColor(Color.BLACK);

        secondaryBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        secondaryCanvas = new Canvas(secondaryBitmap);
        secondaryCanvas.drawColor(Color.BLACK);

        // Tell the engine the actual view dimensions
        if (engine != null) {
            engine.width = w;
            engine.height = h;
        }
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Timing restarts from 0 on each attach, and the dispatcher is posted once here.
        frameTime = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops frame callbacks after the view leaves the window.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    // ── Touch ────────────────────────────────────────────────────────────────

    @Override public final boolean onTouchEvent(MotionEvent event) {
        if (engine == null) return false;
        // getAction is compared unmasked and getX reads the first pointer, so secondary-pointer
        // down and up actions fall to default and return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                engine.touchX = event.getX();
                engine.touchY = event.getY();
                // Strength is 1 while the finger is down or moving, and drops to 0 on lift or
                // cancel; the last position stays in the engine.
                engine.touchStrength = 1f;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                engine.touchStrength = 0f;
                return true;
            default:
                return false;
        }
    }

    // ── onDraw ────────────────────────────────────────────────────────────────

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ── Background buffer ────────────────────────────────────
        if (primaryBitmap != null) {
            // The buffer is drawn first so the particles layer over it.
            canvas.drawBitmap(primaryBitmap, 0, 0, null);
        }

        // ── Foreground particles ─────────────────────────────────
        if (engine != null) {
            // The view centre is the pivot for every symmetric rotation and mirror.
            float cx = getWidth()  / 2f;
            float cy = getHeight() / 2f;
            ArrayList<Particle> particles = engine.activeParticles;
            for (Particle p : particles) {
                // Faded particles are drawn as shapes even without a trail; other particles are
                // skipped when the trail is null or empty.
                if (p.isFaded()) {
                    drawFaded(canvas, p, cx, cy);
                    continue;
                }
                if (p.trail == null || p.trail.isEmpty()) continue;
                drawSymmetric(canvas, p, cx, cy);
            }
        }
    }

    // ── Symmetry rendering ────────────────────────────────────────────────────

    public final void drawSymmetric(Canvas canvas, Particle p, float cx, float cy) {
        Path path   = p.trail;
        // With no engine there is no shape string and no size scaling, so the path is drawn once
        // at base size.
        String type = (engine != null) ? engine.shape : null;
        // per-particle base size × engine size scale
        float rp    = engine != null ? p.baseSize * engine.sizeScale() : p.baseSize;

        if ("MANDALA".equals(type)) {
            // MANDALA draws 12 copies at 30° steps, covering the full 360°.
            for (int k = 0; k < 12; k++) {
                canvas.save();
                canvas.rotate(k * 30f, cx, cy);
                renderer.drawPath(canvas, path, p.color, rp, glowStrength);
                canvas.restore();
            }
        } else if ("KALEIDOSCOPE".equals(type)) {
            // KALEIDOSCOPE draws 6 rotations at 60° steps, each plus a mirrored copy, giving 12
            // draws per particle.
            for (int k = 0; k < 6; k++) {
                canvas.save();
                canvas.rotate(k * 60f, cx, cy);
                renderer.drawPath(canvas, path, p.color, rp, glowStrength);
                canvas.restore();

                canvas.save();
                canvas.rotate(k * 60f, cx, cy);
                // After rotating, the copy is flipped vertically across the horizontal line
                // through the centre.
                canvas.scale(1f, -1f, cx, cy);
                renderer.drawPath(canvas, path, p.color, rp, glowStrength);
                canvas.restore();
            }
        } else {
            // no canvas symmetry transform
            renderer.drawPath(canvas, path, p.color, rp, glowStrength);
        }
    }

    // ── Fade rendering ────────────────────────────────────────────────────────

    public final void drawFaded(Canvas canvas, Particle p, float cx, float cy) {
        if (engine == null) return;

        // Alpha fades in over the first 15% of life, holds at 1 until 70%, then fades out over the
        // last 30%. With a lifetime of 100: age 5 gives 0.33, age 30 gives 1, and age 85 gives
        // 0.5.
        float ageRatio = (float) p.age / p.lifetime;
        float alpha;
        if      (ageRatio < 0.15f) alpha = ageRatio / 0.15f;
        else if (ageRatio > 0.70f) alpha = (1f - ageRatio) / 0.30f;
        else                       alpha = 1f;
        // Once age exceeds lifetime the alpha is negative, so nothing is drawn.
        if (alpha <= 0f) return;

        float rp   = p.baseSize * engine.sizeScale();
        String type = engine.shape;

        if ("MANDALA".equals(type)) {
            for (int k = 0; k < 12; k++) {
                canvas.save();
                canvas.rotate(k * 30f, cx, cy);
                drawShape(canvas, p, rp, alpha);
                canvas.restore();
            }
        } else if ("KALEIDOSCOPE".equals(type)) {
            // reflect fading particles like active ones
            for (int k = 0; k < 6; k++) {
                canvas.save();
                canvas.rotate(k * 60f, cx, cy);
                drawShape(canvas, p, rp, alpha);
                canvas.restore();

                canvas.save();
                canvas.rotate(k * 60f, cx, cy);
                canvas.scale(1f, -1f, cx, cy);
                drawShape(canvas, p, rp, alpha);
                canvas.restore();
            }
        } else {
            drawShape(canvas, p, rp, alpha);
        }
    }

    public final void drawShape(Canvas canvas, Particle p, float rp, float alpha) {
        int color = p.color;

        // Only shape codes 2 (snowflake) and 3 (star) draw anything; any other value draws
        // nothing.
        if (p.shape == 2) {
            // ── Snowflake: spokes with cross arms ──
            // modRadius = 5 × scaled base size.
            float ox     = p.x;
            float oy     = p.y;
            // For example, an rp of 4 gives a spoke length of 20.
            float modRadius  = 5f * rp;
            // Clamped to at most 2, so the glow pass runs only when glowStrength is 2 or more.
            int   segments2  = Math.min(glowStrength, 2);
            int   numPoints2 = p.points;
            float sfBaseAng  = p.baseAngle;

            Paint glow2    = renderer.glowStrokePaint;
            Paint stroke2  = renderer.strokePaint;
            Paint fill2    = renderer.fillPaint;
            // The renderer's shared paints and scratch path are reused and reset here, so each
            // call overwrites their previous state.
            Path  flakePath = renderer.scratchPath;

            if (alpha <= 0f || modRadius <= 0f) return;

            flakePath.reset();
            // Spokes are evenly spaced, 2π divided by the point count; 6 points gives 60° apart,
            // and 0 points draws no spokes.
            double sfRotateStep = Math.PI * 2.0 / numPoints2;

            for (int i = 0; i < numPoints2; i++) {
                float angle = (float) (i * sfRotateStep) + sfBaseAng;
                flakePath.moveTo(ox, oy);
                flakePath.lineTo(ox + modRadius * (float) Math.cos(angle),
                                 oy + modRadius * (float) Math.sin(angle));

                // The cross arm sits at 60% of the spoke length, perpendicular to it, with a
                // half-length of 18% of the radius. With a radius of 20 the arm is centred 12 out
                // and spans 7.2.
                float bx = ox + (float) Math.cos(angle) * modRadius * 0.6f;
                float by = oy + (float) Math.sin(angle) * modRadius * 0.6f;
                float arm = modRadius * 0.18f;
                float pAngle = angle + (float) (Math.PI / 2);

                flakePath.moveTo(bx + arm * (float) Math.cos(pAngle),
                                 by + arm * (float) Math.sin(pAngle));
                flakePath.lineTo(bx - arm * (float) Math.cos(pAngle),
                                 by - arm * (float) Math.sin(pAngle));
            }

            // The stroke is 6% of the radius but never under 1.5 px; a radius of 20 gives 1.2,
            // which is raised to 1.5.
            float strokeW2 = Math.max(1.5f, modRadius * 0.06f);

            if (segments2 >= 2) {
                // The glow uses up to 140 alpha, a 2.5× stroke width and a blur of 2× the width,
                // drawn under the sharp stroke.
                int gA = (int) (alpha * 140);
                ParticleRenderer.applyStroke(glow2, color, strokeW2 * 2.5f, gA,
                    ParticleRenderer.blurFilter(strokeW2 * 2.0f));
                canvas.drawPath(flakePath, glow2);
            }

            ParticleRenderer.applyStroke(stroke2, color, strokeW2, (int) (alpha * 255), null);
            canvas.drawPath(flakePath, stroke2);

            // Centre dot
            ParticleRenderer.applyFill(fill2, color, (int) (alpha * 220), null);
            // The centre dot has a radius of 10% of the spoke length.
            canvas.drawCircle(ox, oy, modRadius * 0.1f, fill2);

        } else if (p.shape == 3) {
            // ── Star ─────────────────────────────────────────────
            // modRadius = 3 × scaled base size.
            float px        = p.x;
            float py        = p.y;
            // The star is a disc of 3× rp. Its optional glow is a 1.6× larger circle blurred by
            // 0.8× the radius at up to 120 alpha, drawn under a solid fill at up to 220.
            float modRadius = 3f * rp;
            int   segments  = Math.min(glowStrength, 2);

            Paint starFill = renderer.fillPaint;
            Paint starGlow = renderer.glowFillPaint;
            if (alpha <= 0f || modRadius <= 0f) return;

            if (segments >= 2) {
                int gA = (int) (alpha * 120);
                ParticleRenderer.applyFill(starGlow, color, gA,
                    ParticleRenderer.blurFilter(modRadius * 0.8f));
                canvas.drawCircle(px, py, modRadius * 1.6f, starGlow);
            }
            ParticleRenderer.applyFill(starFill, color, (int) (alpha * 220), null);
            canvas.drawCircle(px, py, modRadius, starFill);
        }
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public void setEngine(ParticleScene engine) {
        this.engine = engine;
        // The size is copied only once the view has been laid out; otherwise onSizeChanged
        // supplies it later.
        if (getWidth() > 0 && getHeight() > 0) {
            float width = getWidth();
            float height = getHeight();
            engine.width = width;
            engine.height = height;
        }
    }

    /**
     * Both fields get the same value, but drawing reads only glowStrength.
     */
    public void setGlowPasses(int passes) {
        this.glowPasses = passes;
        this.glowStrength = passes;
    }

    public int glowPasses = 3;

    /**
     * Both buffers are repainted black; the screen shows this at the next onDraw.
     */
    public final void clearBuffers() {
        if (primaryCanvas != null) primaryCanvas.drawColor(Color.BLACK);
        if (secondaryCanvas != null) secondaryCanvas.drawColor(Color.BLACK);
    }

}
