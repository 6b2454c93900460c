/*
 * Draws a numbered dot-to-dot puzzle whose template coordinates assume a 1000-unit-wide space, and
 * lets the user connect the dots in order by touch. onSizeChanged derives the pixel scale, and
 * onDraw uses it to render the background, an optional glow, the connected segments, the dots
 * coloured by their position relative to tracker.nextId, a flash overlay and confetti.
 * onTouchEvent finds the nearest tracker dot, advances the tracker on a correct hit, appends
 * segment endpoints to lines, and gives sound, vibration and progress feedback to the host
 * activity; a wrong dot triggers a red flash and a buzz. Once the last dot is reached it closes
 * the shape and starts the glow and confetti animators, which onDetachedFromWindow cancels.
 */
package com.zenrovia.whiteboard.dottodot;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.snackbar.Snackbar;
import com.zenrovia.whiteboard.dottodot.model.ConnectAction;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.Analytics;
import unnamed.DotEventCallback;
import unnamed.DotEventListener;
import unnamed.DotTracker;
import unnamed.Particle;
import unnamed.AppReviewHelper;
import unnamed.TouchResult;
import unnamed.VibrationPatterns;

public class DotToDotView extends View {

    /**
     * Eight opaque ARGB colours; spawnConfetti picks one at random for each particle.
     */
    public static final int[] CONFETTI_COLORS = {
        0xFFE53935, // red
        0xFF8E24AA, // purple
        0xFF1E88E5, // blue
        0xFF43A047, // green
        0xFFFDD835, // yellow
        0xFFFF8F00, // amber
        0xFF00ACC1, // cyan
        0xFFFF4081  // pink
    };

    /**
     * Assigned from outside; while null, onDraw draws nothing at all (not even the background) and
     * touches are ignored.
     */
    public DotToDotTemplate template;
    /**
     * Supplies nextId (the id the user must touch next), the dots searched on touch, the pixel
     * touch radius and the action log; a null tracker disables touch and makes onDraw treat dot 1
     * as current.
     */
    public DotTracker tracker;
    public AppReviewHelper soundPlayer;
    public DotEventListener eventListener;
    
    // Connected segments, stored as pairs of endpoints in template space
    public final ArrayList<PointF> lines = new ArrayList<>();
    /**
     * View width divided by 1000, set in onSizeChanged and 1 until the first layout; template
     * coordinates are multiplied by it to draw and touch coordinates are divided by it to
     * hit-test.
     */
    public float scale = 1f;

    public final Paint backgroundPaint = new Paint();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Has no anti-alias flag because it only fills the whole view with flashColor.
     */
    public final Paint flashPaint = new Paint();

    public ValueAnimator pulseAnimator;
    public float pulseScale = 1f;
    public ValueAnimator errorAnimator;
    /**
     * Zero means no overlay; errorAnimator animates it from transparent to translucent red and
     * back to zero.
     */
    public int flashColor = 0;

    // Completion celebration
    public float glowAlpha = 0f;
    public ValueAnimator completionAnimator;
    /**
     * Once set, touches are ignored, the pulse ring is hidden and the glow may draw; nothing in
     * this class sets it back to false.
     */
    public boolean completed = false;
    /**
     * Positions are in view pixels, not template space; refilled by spawnConfetti and cleared on
     * detach.
     */
    public final java.util.ArrayList<Particle> particles = new java.util.ArrayList<>();
    public ValueAnimator confettiAnimator;
    public final java.util.Random random = new java.util.Random();

    /**
     * Only the constructor creates the pulse animator, so a view that is detached and attached
     * again has no pulsing ring.
     */
    public DotToDotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint.setColor(0xFFFFFFFF); // pure white

        linePaint.setColor(0xFF1565C0);
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);

        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(0xFF1565C0); // dark blue for completed dots

        dotStrokePaint.setStyle(Paint.Style.STROKE);
        dotStrokePaint.setStrokeWidth(2.5f);
        dotStrokePaint.setColor(0xFF424242); // gray border

        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);

        pulsePaint.setStyle(Paint.Style.STROKE);
        pulsePaint.setColor(0x881565C0); // Translucent blue pulse ring

        // Oscillates pulseScale between 0.9 and 1.25 forever, reversing every 800 ms, and
        // invalidates on each frame so the ring around the current dot breathes.
        pulseAnimator = ValueAnimator.ofFloat(0.9f, 1.25f);
        pulseAnimator.setDuration(800);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new DecelerateInterpolator());
        pulseAnimator.addUpdateListener(valueAnimator -> {
            pulseScale = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        pulseAnimator.start();
    }

    /**
     * lines is a flat list of endpoint pairs, so entries 0 and 1 form the first segment, 2 and 3
     * the second; the i + 1 bound stops a dangling odd entry from being read.
     */
    public final void drawLines(Canvas canvas, Paint paint) {
        for (int i = 0; i + 1 < lines.size(); i += 2) {
            PointF p1 = lines.get(i);
            PointF p2 = lines.get(i + 1);
            canvas.drawLine(p1.x * scale, p1.y * scale, p2.x * scale, p2.y * scale, paint);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (completionAnimator != null) {
            completionAnimator.cancel();
            completionAnimator = null;
        }
        glowAlpha = 0f;
        if (confettiAnimator != null) {
            confettiAnimator.cancel();
            confettiAnimator = null;
        }
        particles.clear();
        if (errorAnimator != null) {
            errorAnimator.cancel();
            errorAnimator = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (template == null) return;

        // Draw background
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        List<DotPoint> dots = template.getDots();
        // Dots with ids below this value count as connected and the dot equal to it is the current
        // target.
        int currentDotId = (tracker != null) ? tracker.nextId : 1;

        // Draw glow behind lines when completed
        if (glowAlpha > 0 && completed) {
            // Software layer while the blurred glow is drawn
            setLayerType(LAYER_TYPE_SOFTWARE, null);

            glowPaint.setColor(0xFF00E5FF);
            glowPaint.setStrokeWidth(6f * scale);
            // The blur radius grows with glowAlpha; with a 1080 px wide view (scale 1.08) at
            // glowAlpha 0.5 it is 12 × 1.08 × 0.5 = 6.48 px. BlurMaskFilter is not applied under
            // hardware acceleration, which is why the layer is switched above.
            glowPaint.setMaskFilter(new BlurMaskFilter(
                    12f * scale * glowAlpha, BlurMaskFilter.Blur.OUTER));
            drawLines(canvas, glowPaint);
        } else {
            // Hardware layer otherwise
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        // Draw connected lines
        linePaint.setStrokeWidth(3f * scale);
        drawLines(canvas, linePaint);

        // With scale 1 and pulseScale at its peak of 1.25, the ring radius is 14 × 1.25 × 1.8 =
        // 31.5 px around a 14 px dot.
        float dotRadius = 14f * scale;
        float pulseRadius = dotRadius * pulseScale * 1.8f;

        // Draw dots with number labels
        float pulseStroke = 3f * scale;
        for (DotPoint dot : dots) {
            float cx = dot.x * scale;
            float cy = dot.y * scale;
            // For example with nextId 4, dots 1 to 3 are drawn dark blue, dot 4 light blue with a
            // pulse ring, and higher ids white with a gray border.
            boolean isConnected = dot.id < currentDotId;
            boolean isCurrent = dot.id == currentDotId;

            // Always pulse the current dot pointer (unless completed)
            if (isCurrent && !completed) {
                pulsePaint.setStrokeWidth(pulseStroke);
                pulsePaint.setColor(0x881565C0);
                canvas.drawCircle(cx, cy, pulseRadius, pulsePaint);
            }

            if (isConnected) {
                // Connected dots: dark blue fill, white number
                dotFillPaint.setColor(0xFF1565C0);
                canvas.drawCircle(cx, cy, dotRadius, dotFillPaint);
                textPaint.setColor(0xFFFFFFFF);
            } else if (isCurrent) {
                // Current dot: light blue fill, white number
                dotFillPaint.setColor(0xFF42A5F5);
                canvas.drawCircle(cx, cy, dotRadius, dotFillPaint);
                textPaint.setColor(0xFFFFFFFF);
            } else {
                // Untouched dots: white fill, gray border, gray number
                dotFillPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(cx, cy, dotRadius, dotFillPaint);
                dotStrokePaint.setStrokeWidth(2.5f * scale);
                canvas.drawCircle(cx, cy, dotRadius, dotStrokePaint);
                textPaint.setColor(0xFF424242);
            }

            // Draw number label
            float textY = cy + (textPaint.descent() - textPaint.ascent()) / 4f;
            canvas.drawText(String.valueOf(dot.id), cx, textY, textPaint);
        }

        // Draw red flash overlay if active
        if (flashColor != 0) {
            flashPaint.setColor(flashColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), flashPaint);
        }

        // Draw confetti particles
        for (Particle p : particles) {
            Paint confettiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            confettiPaint.setColor(Color.argb((int) (p.alpha * 255),
                    Color.red(p.color), Color.green(p.color), Color.blue(p.color)));
            canvas.drawCircle(p.x, p.y, p.radius, confettiPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Template coordinates use a virtual width of 1000.
        // Scale them to the actual view width.
        scale = w / 1000f;

        // Scale text
        float baseTextSize = 14f;
        textPaint.setTextSize(Math.max(scale * baseTextSize, 12f));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (template == null || tracker == null || completed) return true;

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Convert touch coordinates back to template space
            float touchX = event.getX() / scale;
            float touchY = event.getY() / scale;

            // Find the nearest dot within the touch radius and connect it if it is the next one
            TouchResult result = TouchResult.NONE;
            // Hit-testing searches tracker.dots, while segment endpoints below are looked up in
            // template.getDots(), so both lists are expected to carry the same ids and positions.
            List<DotPoint> trackerDots = tracker.dots;
            if (!trackerDots.isEmpty()) {
                // touchRadius is in pixels and is converted to template units; for example 60 px
                // at scale 1.5 becomes 40 units.
                float radius = tracker.touchRadius;
                if (scale > 0f) {
                    radius /= scale;
                }
                float nearestDistance = Float.MAX_VALUE;
                DotPoint nearest = null;
                for (DotPoint candidate : trackerDots) {
                    float dx = candidate.x - touchX;
                    float dy = candidate.y - touchY;
                    float distance = (float) Math.sqrt(dy * dy + dx * dx);
                    if (distance < nearestDistance) {
                        nearest = candidate;
                        nearestDistance = distance;
                    }
                }
                // A distance exactly equal to the radius still counts as a hit. Beyond the radius
                // the result stays NONE and nothing happens; any other dot within range, including
                // one already connected, yields ERROR.
                if (nearest != null && !(nearestDistance > radius)) {
                    int nextId = tracker.nextId;
                    if (nearest.id == nextId) {
                        // Logs the step from nextId − 1 to nextId with a timestamp; for the very
                        // first dot the recorded source id is 0.
                        tracker.actions.add(new ConnectAction(System.currentTimeMillis(), nextId - 1, tracker.nextId));
                        tracker.nextId++;
                        result = new TouchResult(nearest, true, false);
                    } else {
                        result = TouchResult.ERROR;
                    }
                }
            }

            DotPoint dot = (DotPoint) result.dot;
            if (result.connected && dot != null) {
                // Add the segment from the previous dot to this one
                int prevId = dot.id - 1;
                PointF prev = null;
                if (prevId >= 1) {
                    if (template != null) {
                        for (DotPoint d : template.getDots()) {
                            if (d.id == prevId) {
                                prev = new PointF(d.x, d.y);
                                break;
                            }
                        }
                    }
                    if (prev != null) {
                        lines.add(prev);
                        lines.add(new PointF(dot.x, dot.y));
                    }
                }
                new PointF(dot.x, dot.y);

                if (soundPlayer != null) {
                    soundPlayer.playSound(dot.note);
                }
                // API 26 and later use a VibrationEffect-style pattern, older devices a plain 40
                // ms pulse; any exception, such as a SecurityException without the vibrate
                // permission, is swallowed so touch handling continues.
                try {
                    android.os.Vibrator v = (android.os.Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationPatterns.tap());
                        } else {
                            v.vibrate(40);
                        }
                    }
                } catch (Exception ignored) {}
                invalidate();
                // The listener must be a DotEventCallback whose owner is a DotToDotActivity,
                // otherwise these casts throw.
                if (eventListener != null) {
                    // Update the hosting activity's progress views
                    int dotId = dot.id;
                    DotToDotActivity activity = (DotToDotActivity) ((DotEventCallback) eventListener).owner;
                    DotToDotTemplate activityTemplate = activity.currentTemplate;
                    if (activityTemplate != null) {
                        int size = activityTemplate.getDots().size();
                        // Dot 3 of 12 gives 3 × 100 / 12 = 25 with integer division; a template of
                        // zero or one dot shows 100.
                        int progress = size > 1 ? dotId * 100 / size : 100;
                        activity.binding.progressCompletion.setProgress(progress);
                        activity.binding.tvProgress.setText(dotId + " / " + size);
                    }
                }

                // With ten dots numbered 1 to 10, connecting dot 10 makes nextId 11 and triggers
                // completion; this relies on ids running consecutively from 1.
                if (tracker.nextId > tracker.dots.size()) {
                    // Close the shape with a segment from the last dot back to dot 1
                    DotPoint startDot = null;
                    if (template != null) {
                        for (DotPoint d : template.getDots()) {
                            if (d.id == 1) {
                                startDot = d;
                                break;
                            }
                        }
                    }
                    // The closing segment from the last dot back to dot 1 is skipped when the
                    // puzzle has only dot 1.
                    if (startDot != null && dot.id != 1) {
                        lines.add(new PointF(dot.x, dot.y));
                        lines.add(new PointF(startDot.x, startDot.y));
                    }
                    invalidate();
                    completed = true;

                    // Stop pulse
                    if (pulseAnimator != null) {
                        pulseAnimator.cancel();
                        pulseAnimator = null;
                    }

                    // Start completion celebration: glow + confetti
                    completionAnimator = ValueAnimator.ofFloat(0f, 1f);
                    completionAnimator.setDuration(1200);
                    completionAnimator.setInterpolator(new DecelerateInterpolator());
                    completionAnimator.addUpdateListener(animator -> {
                        glowAlpha = (float) animator.getAnimatedValue();
                        invalidate();
                    });
                    completionAnimator.start();

                    // Spawn confetti
                    spawnConfetti();

                    // Celebratory chord
                    AppReviewHelper player = soundPlayer;
                    // The four notes are posted to the main looper at 0, 150, 300 and 450 ms, and
                    // only when the player reports paused.
                    if (player != null && player.paused) {
                        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                        String[] notes = {"C4", "E4", "G4", "C5"};
                        for (int i = 0; i < notes.length; i++) {
                            final String note = notes[i];
                            handler.postDelayed(() -> player.playSound(note), i * 150L);
                        }
                    }

                    // Marks the puzzle finished, fills the progress bar, enables publishing and
                    // logs the template id with the time since activity.startTimeMillis.
                    if (eventListener != null) {
                        DotToDotActivity activity = (DotToDotActivity) ((DotEventCallback) eventListener).owner;
                        activity.puzzleFinished = true;
                        activity.binding.progressCompletion.setProgress(100);
                        activity.binding.btnPublish.setEnabled(true);
                        if (activity.currentTemplate != null) {
                            long durationMs = System.currentTimeMillis() - activity.startTimeMillis;
                            String templateId = activity.currentTemplate.getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("template_id", templateId);
                            bundle.putLong("duration_ms", durationMs);
                            Analytics.logEvent(bundle, "dot_to_dot_completed");
                        }
                        // A duration of 0 is Snackbar.LENGTH_LONG.
                        Snackbar.make(activity.binding.getRoot(), "Completed! Tap Publish to share.", 0).show();
                    }
                }
            } else if (result.error) {
                // Cancelling the running flash first means repeated wrong touches restart the
                // flash instead of stacking animators that fight over flashColor.
                if (errorAnimator != null) errorAnimator.cancel();
                // ArgbEvaluator interpolates each colour channel, going from transparent to 0x55
                // red and back to 0 over 350 ms, so the overlay disappears when it ends.
                errorAnimator = ValueAnimator.ofObject(new android.animation.ArgbEvaluator(), 0, 0x55FF0000, 0);
                errorAnimator.setDuration(350);
                errorAnimator.addUpdateListener(animator -> {
                    flashColor = (int) animator.getAnimatedValue();
                    invalidate();
                });
                errorAnimator.start();

                // Vibrate buzz!
                try {
                    android.os.Vibrator v = (android.os.Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Starts immediately, buzzes 80 ms, pauses 40 ms, buzzes 80 ms; the
                            // repeat index −1 plays it once.
                            long[] pattern = {0, 80, 40, 80};
                            v.vibrate(VibrationPatterns.waveform(pattern));
                        } else {
                            long[] pattern = {0, 80, 40, 80};
                            v.vibrate(pattern, -1);
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
        return true;
    }

    // ── Confetti ─────────────────────────────────────────────────────────

    private void spawnConfetti() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;

        particles.clear();
        int count = 80;
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.x = random.nextFloat() * w;
            p.y = random.nextFloat() * h * 0.6f; // start from top portion
            // Horizontal speed is −3 to 3 px and downward speed 2 to 10 px per animation frame,
            // with radii from 4 to 14 px.
            p.vx = (random.nextFloat() - 0.5f) * 6f;
            p.vy = 2f + random.nextFloat() * 8f;
            p.radius = 4f + random.nextFloat() * 10f;
            p.alpha = 1f;
            p.color = CONFETTI_COLORS[random.nextInt(CONFETTI_COLORS.length)];
            particles.add(p);
        }

        confettiAnimator = ValueAnimator.ofFloat(0f, 1f);
        confettiAnimator.setDuration(2500);
        // Motion advances per frame rather than per elapsed time, so a particle starting with vy 2
        // falls at 5 px per frame after ten frames; alpha fades linearly from 1 to 0 over the 2500
        // ms.
        confettiAnimator.addUpdateListener(animator -> {
            float progress = (float) animator.getAnimatedValue();

            for (Particle p : particles) {
                p.x += p.vx;
                p.y += p.vy;
                p.vy += 0.3f; // gravity
                p.vx += (random.nextFloat() - 0.5f) * 0.5f; // slight wind
                p.alpha = 1f - progress;
            }
            invalidate();
        });
        confettiAnimator.start();
    }

    /**
     * Completion and progress handling later cast this listener to DotEventCallback.
     */
    public void setOnDotEventListener(DotEventListener listener) {
        this.eventListener = listener;
    }
}
