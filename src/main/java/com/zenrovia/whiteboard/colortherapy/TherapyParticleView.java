/*
 * Draws a short confetti burst: emitParticles queues particles at an origin with random direction,
 * speed, color, size and shape, and startBurst runs a 0-to-1 animator whose progress drives every
 * frame. Positions are not stepped; onDraw computes each from start point, velocity and elapsed
 * seconds. Particles are drawn only while the animator runs, and the list is cleared when it ends.
 */
package com.zenrovia.whiteboard.colortherapy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import unnamed.Particle2;

public class TherapyParticleView extends View {

    public static final int[] PALETTE = {
        0xFFFF6B6B, // red
        0xFF4ECDC4, // teal
        0xFFFFE66D, // yellow
        0xFFFF9F1C, // orange
        0xFF6A0572, // purple
        0xFF48CAE4, // blue
        0xFFB5E48C, // green
        0xFFFF00FF, // magenta
    };

    public final ArrayList<Particle2> particles = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    public ValueAnimator animator;
    public float progress = 0f;

    public TherapyParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void emitParticles(float ox, float oy, int count, int[] colors, boolean large) {
        for (int i = 0; i < count; i++) {
            Particle2 p = new Particle2();
            p.x = ox;
            p.y = oy;
            double angle = Math.toRadians(random.nextFloat() * 360f);
            // Speeds are in pixels per second: 400 to 1000 when large, otherwise 250 to 700.
            float speed = large ? 400f + random.nextFloat() * 600f : 250f + random.nextFloat() * 450f;
            p.vx = (float) (Math.cos(angle) * speed);
            // Subtracting from vy gives every particle an upward drift of 300 or 200 px/s.
            p.vy = (float) (Math.sin(angle) * speed) - (large ? 300 : 200);
            // colors must not be empty, since nextInt(0) throws.
            p.color = colors[random.nextInt(colors.length)];
            p.size = large ? 5f + random.nextFloat() * 10f : 4f + random.nextFloat() * 7f;
            // 0 draws a circle, 1 a square and 2 falls to the default star.
            p.shape = random.nextInt(3);
            particles.add(p);
        }
    }

    public final void startBurst(long durationMs) {
        if (animator != null) {
            // Cancelling fires the end listener, which clears the list, so particles emitted
            // before this call are lost if an earlier burst is still running.
            animator.cancel();
        }
        progress = 0f;
        setVisibility(VISIBLE);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(anim -> {
            progress = (float) anim.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                particles.clear();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || !animator.isRunning()) return;

        // Particles fade out as progress advances
        float alpha = Math.max(0f, 1f - progress * progress);

        for (Particle2 p : particles) {
            paint.setColor(p.color);
            paint.setAlpha((int) (alpha * 220));

            // Size shrinks linearly to 60% by the end.
            float size = p.size * (1f - progress * 0.4f);
            if (size <= 0) continue;

            // Elapsed seconds; with a 1200 ms burst at progress 0.5, t is 0.6 and vx 500 moves the
            // particle 300 px.
            float t = progress * animator.getDuration() / 1000f;
            canvas.save();
            canvas.translate(p.x + p.vx * t, p.y + p.vy * t);
            // Squares turn half a turn over the burst, the other shapes a full turn.
            canvas.rotate(progress * (p.shape == 1 ? 180 : 360));

            switch (p.shape) {
                case 1: // square
                    canvas.drawRect(-size, -size * 0.5f, size, size * 0.5f, paint);
                    break;
                default: // star
                    Path star = new Path();
                    // Five outer points at full size alternate with inner points at 0.4 size
                    // offset by 36 degrees, starting at the top.
                    for (int i = 0; i < 5; i++) {
                        double outerAngle = Math.toRadians(-90 + i * 72);
                        double innerAngle = Math.toRadians(-90 + i * 72 + 36);
                        float ox2 = (float) (Math.cos(outerAngle) * size);
                        float oy2 = (float) (Math.sin(outerAngle) * size);
                        float ix2 = (float) (Math.cos(innerAngle) * (size * 0.4f));
                        float iy2 = (float) (Math.sin(innerAngle) * (size * 0.4f));
                        if (i == 0) star.moveTo(ox2, oy2);
                        else star.lineTo(ox2, oy2);
                        star.lineTo(ix2, iy2);
                    }
                    star.close();
                    canvas.drawPath(star, paint);
                    break;
                case 0: // circle
                    canvas.drawCircle(0, 0, size, paint);
                    break;
            }
            canvas.restore();
        }
    }
}
