/*
 * Displays a template's regions as three stacked bitmaps (fills, an in-progress fill animation and
 * outlines) and changes fills by tap or brush. rebuildRegionPaths fits paths from the template's
 * 1000-unit logical space to the view, and redrawOutline and redrawFillLayer render from those
 * paths, so the paths must be rebuilt first whenever the size or template changes. fillColors is
 * the record of each region's color, and the fill bitmap is regenerated from it. Touches are
 * mapped through the inverse zoom/pan matrix into bitmap coordinates, and each fill reports the
 * region's previous color before changing it.
 */
package com.zenrovia.whiteboard.colortherapy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.util.HashMap;
import java.util.Map;

import unnamed.FillListener;
import unnamed.FillMode;
import unnamed.TherapyFillCallback;

/**
 * Custom View that renders line-art regions and supports
 * tap-fill and brush interactions.
 *
 * Rendering is done into bitmap layers that are drawn in the input coordinate
 * space. The view itself applies zoom/pan transforms to that composed content.
 */
public class ColorTherapyView extends View {
    /**
     * Sentinel for "no fill": redrawFillLayer and renderThumbnail skip it and setRegionFill
     * removes the entry, so the transparent color 0 can never be kept as a fill.
     */
    public static final int NONE = 0;
    // Bitmap layers (all at full view resolution, drawn inside transform)
    public Bitmap outlineBitmap;   // region outlines, always on top
    public Bitmap fillBitmap;      // region fill colors
    /**
     * Canvas over fillBitmap; it is replaced whenever redrawFillLayer recreates the bitmap, and
     * brush strokes draw straight into it.
     */
    public Canvas fillCanvas;
    public Bitmap animBitmap;      // in-progress fill animation layer
    public Canvas animCanvas;

    // Data
    public TherapyTemplate template;
    /**
     * Region id to fill color, the state from which the fill layer and thumbnails are rebuilt. A
     * brush stroke records only its color here, so a later redraw paints that color over the whole
     * region.
     */
    public final HashMap<String, Integer> fillColors = new HashMap<>();
    /**
     * Region id to path in unzoomed view pixels, refilled by rebuildRegionPaths on each size or
     * template change.
     */
    public final HashMap<String, Path> regionPaths = new HashMap<>();

    // Paints
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Brush state
    public TherapyRegion selectedRegion;
    /**
     * Last brush point in bitmap coordinates; each move draws a segment from here to the new
     * point.
     */
    public float lastTouchX, lastTouchY;

    // Tap tracking: a gesture counts as a tap only if it stays single-finger and within touch slop
    private boolean tapCandidate;
    private float downX, downY;
    public int selectedColor = 0xFFFF6B6B;

    // Mode flags
    public FillMode fillMode = FillMode.TAP;
    public boolean glowEnabled = false;
    public boolean animatedFillEnabled = true;

    // Animation state
    public ValueAnimator animator;
    /**
     * Non-null only while an animated fill is waiting to be committed; onDraw shows animBitmap
     * only then.
     */
    public String animatingRegionId;
    public int animatingColor;
    public FillListener fillListener;

    // Clip rect (full view) reused for touch hit testing
    public Rect clipRect;

    // Zoom/pan state
    public final Matrix transform = new Matrix();
    /**
     * Copy of the matrix's x scale, used to keep the brush width constant on screen.
     */
    public float viewScale = 1f;
    public float lastFocusX;
    public float lastFocusY;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ColorTherapyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // required for blur mask filters

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFF000000);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);

        // Clearing paint, not used after setup
        Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        brushPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so postScale accumulates it
                // into the matrix around the fingers' focus point.
                float scale = detector.getScaleFactor();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();

                transform.postScale(scale, scale, focusX, focusY);

                float[] values = new float[9];
                transform.getValues(values);
                // Read the total scale back from the matrix rather than tracking it separately.
                viewScale = values[Matrix.MSCALE_X];

                updateStrokeWidth();
                invalidate();
                return true;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning needs two fingers, so one-finger drags stay free for taps and brushing.
                if (e2.getPointerCount() == 2) {
                    transform.postTranslate(-distanceX, -distanceY);
                    invalidate();
                    return true;
                }
                return false;
            }
        });
    }

    public final void updateStrokeWidth() {
        float baseStrokeDp = 20f;
        // Divide by the zoom because the stroke is drawn in unzoomed bitmap space: at viewScale 2
        // it is 10dp in the bitmap, which the 2x matrix shows as 20dp.
        strokePaint.setStrokeWidth(dpToPx(baseStrokeDp) / viewScale);
    }

    /**
     * Load a new therapy template. Rebuilds paths and clears fills.
     */
    public void setTemplate(TherapyTemplate tpl) {
        this.template = tpl;
        fillColors.clear();
        regionPaths.clear();
        cancelFillAnimation();
        // Bitmaps need a real size; before layout, onSizeChanged builds the paths and layers
        // instead.
        if (getWidth() > 0 && getHeight() > 0) {
            rebuildRegionPaths();
            redrawOutline();
            redrawFillLayer();
        }
        invalidate();
    }

    /**
     * Load saved fill state.
     */
    public void setFillColors(Map<String, Integer> colors) {
        fillColors.clear();
        fillColors.putAll(colors);
        if (getWidth() > 0 && getHeight() > 0) {
            redrawFillLayer();
        }
        invalidate();
    }

    public Map<String, Integer> getFillColors() {
        // Returns a copy, so callers can't change fill state without going through a redraw.
        return new HashMap<>(fillColors);
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public void setFillMode(FillMode mode) {
        this.fillMode = mode;
        // Clears the brush target, so a mode change in mid-gesture paints nothing further.
        this.selectedRegion = null;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setGlowEnabled(boolean enabled) {
        this.glowEnabled = enabled;
        // Glow is baked into the fill bitmap, so toggling it needs a full redraw.
        if (getWidth() > 0 && getHeight() > 0) {
            redrawFillLayer();
        }
        invalidate();
    }

    public void setAnimatedFillEnabled(boolean enabled) {
        this.animatedFillEnabled = enabled;
    }

    public void setOnFillListener(FillListener listener) {
        this.fillListener = listener;
    }

    // -------------------------------------------------------------------------
    // Layout
    // -------------------------------------------------------------------------

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height can't back a bitmap, so nothing is built until the view has a
        // real size.
        if (w <= 0 || h <= 0) return;

        // Same size as the bitmap layers; findRegionAt clips hit-test regions to it.
        clipRect = new Rect(0, 0, w, h);

        float outlineStrokeDp = 3f;
        // Outline width is fixed in bitmap pixels, so outlines grow and shrink with zoom.
        outlinePaint.setStrokeWidth(dpToPx(outlineStrokeDp));
        updateStrokeWidth();

        // Paths first, because both redraws read regionPaths.
        if (template != null) {
            rebuildRegionPaths();
            redrawOutline();
            redrawFillLayer();
        }
    }

    /**
     * Scale region paths to fit the current view bounds.
     */
    public final void rebuildRegionPaths() {
        if (template == null) return;
        regionPaths.clear();

        // Logical coordinates span 1000 units; fit and center them in the view.
        float scale = Math.min(getWidth(), getHeight()) / 1000f;
        // Example: a 1080x1920 view gives scale 1.08, dx 0 and dy 420, so the logical square
        // becomes 1080x1080 centered vertically.
        float dx = (getWidth() - 1000f * scale) / 2f;
        float dy = (getHeight() - 1000f * scale) / 2f;

        Matrix transform = new Matrix();
        transform.setScale(scale, scale);
        transform.postTranslate(dx, dy);

        for (TherapyRegion region : template.getRegions()) {
            Path logical = region.getLogicalPath();
            Path displayPath = new Path();
            // Transforming into a new path leaves the template's logical path unchanged.
            logical.transform(transform, displayPath);
            regionPaths.put(region.getRegionId(), displayPath);
        }
    }

    /**
     * Render the region outlines into outlineBitmap.
     */
    public final void redrawOutline() {
        // Each call makes a new bitmap; the old one is recycled first to free its memory at once.
        if (outlineBitmap != null && !outlineBitmap.isRecycled()) {
            outlineBitmap.recycle();
        }
        outlineBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outlineBitmap);

        // Checked after the bitmap is made, so without a template the outline layer is empty
        // rather than stale.
        if (template == null) return;

        for (TherapyRegion region : template.getRegions()) {
            Path path = regionPaths.get(region.getRegionId());
            if (path != null) {
                canvas.drawPath(path, outlinePaint);
            }
        }
    }

    /**
     * Redraw all filled regions into fillBitmap from fillColors map.
     */
    public final void redrawFillLayer() {
        if (fillBitmap != null && !fillBitmap.isRecycled()) {
            fillBitmap.recycle();
        }
        fillBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        fillCanvas = new Canvas(fillBitmap);

        if (template == null) return;

        for (TherapyRegion region : template.getRegions()) {
            Integer color = fillColors.get(region.getRegionId());
            // A missing entry or NONE both mean the region stays unfilled.
            if (color == null || color == NONE) continue;

            Path path = regionPaths.get(region.getRegionId());
            if (path == null) continue;

            // Glow effect
            if (glowEnabled) {
                fillPaint.setColor(color);
                // setAlpha must follow setColor, since setColor also replaces the alpha.
                fillPaint.setAlpha(70);
                fillPaint.setMaskFilter(new BlurMaskFilter(dpToPx(18f), BlurMaskFilter.Blur.NORMAL));
                fillCanvas.drawPath(path, fillPaint);

                fillPaint.setAlpha(120);
                fillPaint.setMaskFilter(new BlurMaskFilter(dpToPx(9f), BlurMaskFilter.Blur.NORMAL));
                fillCanvas.drawPath(path, fillPaint);

                fillPaint.setMaskFilter(null);
            }

            // Solid fill
            fillPaint.setColor(color);
            // Restores full opacity after the glow passes; this also draws colors with their own
            // alpha as opaque.
            fillPaint.setAlpha(255);
            fillPaint.setMaskFilter(null);
            fillCanvas.drawPath(path, fillPaint);
        }
    }

    // -------------------------------------------------------------------------
    // Rendering
    // -------------------------------------------------------------------------

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw white background
        canvas.drawColor(0xFFFFFFFF);

        // Apply zoom/pan transform
        canvas.save();
        // The white is drawn before concat so it covers the whole view at any zoom or pan;
        // everything after moves with the matrix.
        canvas.concat(transform);

        // Draw fill layer
        if (fillBitmap != null) {
            canvas.drawBitmap(fillBitmap, 0, 0, null);
        }

        // Draw in-progress fill animation
        if (animBitmap != null && animatingRegionId != null) {
            // Shown only while a fill is pending, so a leftover frame after commit stays hidden.
            canvas.drawBitmap(animBitmap, 0, 0, null);
        }

        // Draw outline on top
        if (outlineBitmap != null) {
            // Outlines go last so fills and animation never cover the lines.
            canvas.drawBitmap(outlineBitmap, 0, 0, null);
        }

        canvas.restore();
    }

    // -------------------------------------------------------------------------
    // Touch handling
    // -------------------------------------------------------------------------

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, including single-finger ones, so they can track a
        // gesture from its first finger.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // A second finger ends the tap candidate and skips painting; the detectors above handle
        // zoom and pan.
        if (event.getPointerCount() > 1) {
            tapCandidate = false;
            return true;
        }

        float[] pts = {event.getX(), event.getY()};
        // Map screen coordinates into bitmap space, where region paths and the fill layer live; at
        // 2x zoom with no pan, a touch at (400, 600) maps to (200, 300).
        Matrix inv = new Matrix();
        transform.invert(inv);
        inv.mapPoints(pts);
        float x = pts[0];
        float y = pts[1];

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tapCandidate = true;
                // Kept in screen coordinates, so the slop test measures finger travel in screen
                // pixels at any zoom.
                downX = event.getX();
                downY = event.getY();
                if (fillMode == FillMode.BRUSH) {
                    selectedRegion = findRegionAt(x, y);
                    if (selectedRegion != null) {
                        Integer prev = fillColors.get(selectedRegion.getRegionId());
                        // NONE stands for an unfilled region, so the listener can restore either
                        // state.
                        int bUndo = prev != null ? prev : NONE;
                        // The listener must also implement TherapyFillCallback, since it is cast
                        // before onFill. It fires once on touch down, before any stroke changes
                        // the region.
                        if (fillListener != null) ((TherapyFillCallback) fillListener).onFill(selectedRegion.getRegionId(), bUndo, selectedColor, x, y);
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tapCandidate = false;
                }
                if (fillMode == FillMode.BRUSH && selectedRegion != null) {
                    if (fillBitmap != null) {
                        Path regionPath = regionPaths.get(selectedRegion.getRegionId());
                        if (regionPath != null) {
                            strokePaint.setColor(selectedColor);
                            // Clipping to the region path keeps the stroke inside the region where
                            // the gesture began, even if the finger leaves it.
                            fillCanvas.save();
                            fillCanvas.clipPath(regionPath);
                            fillCanvas.drawLine(lastTouchX, lastTouchY, x, y, strokePaint);
                            fillCanvas.restore();
                            fillColors.put(selectedRegion.getRegionId(), selectedColor);
                            invalidate();
                        }
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                }
                return true;

            case MotionEvent.ACTION_UP:
                // Fills only if the gesture never moved past slop and never added a finger, so
                // drags and pinches don't fill.
                if (fillMode == FillMode.TAP && tapCandidate) {
                    TherapyRegion tapped = findRegionAt(x, y);
                    if (tapped != null) {
                        // Fire event before filling (captures prev fill color)
                        Integer prev = fillColors.get(tapped.getRegionId());
                        int tUndo = prev != null ? prev : NONE;
                        if (fillListener != null) ((TherapyFillCallback) fillListener).onFill(tapped.getRegionId(), tUndo, selectedColor, x, y);

                        if (animatedFillEnabled) {
                            animateFill(tapped.getRegionId(), selectedColor, x, y);
                        } else {
                            setRegionFill(selectedColor, tapped.getRegionId());
                        }
                    }
                } else {
                    // Any other release ends the brush stroke.
                    selectedRegion = null;
                }
                return true;
        }
        return true;
    }

    /**
     * Find the first region whose path contains the given touch point.
     */
    public final TherapyRegion findRegionAt(float x, float y) {
        // clipRect stays null until the first size change.
        if (template == null || clipRect == null) return null;

        // Regions are tested in template order and the first match wins, so earlier regions take
        // overlapping points.
        for (TherapyRegion region : template.getRegions()) {
            Path path = regionPaths.get(region.getRegionId());
            if (path == null) continue;

            // Use a Region for hit testing
            Region hitRegion = new Region();
            // The path is rasterized into a Region clipped to the view; x and y are cut to int,
            // and points outside the view bounds never hit.
            if (hitRegion.setPath(path, new Region(clipRect)) && hitRegion.contains((int) x, (int) y)) {
                return region;
            }
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // Fill operations
    // -------------------------------------------------------------------------

    /**
     * Instantly set a region's fill color; NONE clears it.
     */
    public final void setRegionFill(int color, String regionId) {
        if (template == null) return;

        // Cancel any in-progress animation
        cancelFillAnimation();

        // The cancel above has already committed any pending animated color, so this color, set
        // afterwards, is the one that stays.
        if (color == NONE) {
            fillColors.remove(regionId);
        } else {
            fillColors.put(regionId, color);
        }
        redrawFillLayer();
        invalidate();
    }

    /**
     * Animate fill: expand a circle from (cx, cy) to cover the whole region path,
     * then commit to fillBitmap.
     */
    private void animateFill(String regionId, int color, float cx, float cy) {
        // Cancelling commits an earlier animated fill at once, so quick successive taps each keep
        // their color.
        cancelFillAnimation();

        Path path = regionPaths.get(regionId);
        // Without a path there is nothing to animate, so fill instantly.
        if (path == null) {
            setRegionFill(color, regionId);
            return;
        }

        // Estimate max radius needed to cover the region bounding box, plus overshoot padding
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The end radius is three quarters of the bounds' diagonal plus 60dp: bounds of 300x400
        // give 500 * 0.75 = 375 px plus 60dp.
        float maxRadius = (float) Math.hypot(bounds.width(), bounds.height()) * 0.75f + dpToPx(60f);

        animatingRegionId = regionId;
        animatingColor = color;

        // The layer is reused unless the view size changed.
        if (animBitmap == null || animBitmap.getWidth() != getWidth() || animBitmap.getHeight() != getHeight()) {
            if (animBitmap != null && !animBitmap.isRecycled()) animBitmap.recycle();
            animBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            animCanvas = new Canvas(animBitmap);
        }
        // Clears the last frame of any previous animation before the first update.
        animCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(280);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            float radius = maxRadius * fraction;

            // Each frame clears the layer and redraws the circle at the current radius.
            animCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

            // Draw expanding circle clipped to region path
            fillPaint.setColor(color);
            // The circle is translucent during the animation; the committed fill is drawn fully
            // opaque.
            fillPaint.setAlpha(200);
            fillPaint.setMaskFilter(null);

            animCanvas.save();
            animCanvas.clipPath(path);
            animCanvas.drawCircle(cx, cy, radius, fillPaint);
            animCanvas.restore();

            invalidate();
        });
        // End and cancel both commit. A cancelled ValueAnimator also calls onAnimationEnd, and
        // that second commit finds nothing pending.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                commitPendingFill();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                commitPendingFill();
            }
        });
        animator.start();
    }

    public final void commitPendingFill() {
        // The null check makes repeated calls harmless once the fill is committed.
        if (animatingRegionId != null) {
            fillColors.put(animatingRegionId, animatingColor);
            redrawFillLayer();
            if (animCanvas != null) {
                animCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            animatingRegionId = null;
        }
        invalidate();
    }

    public final void cancelFillAnimation() {
        // A cancelled animation keeps its color, because the cancel listener commits it.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            commitPendingFill();
        }
        // Cleared even when no animator ran, so onDraw stops showing animBitmap.
        animatingRegionId = null;
    }

    // -------------------------------------------------------------------------
    // Bitmap generation
    // -------------------------------------------------------------------------

    /**
     * Render outline art + fills to a bitmap at the given size.
     */
    public final Bitmap renderThumbnail(int width, int height) {
        // Returns null when no template is loaded.
        if (template == null) return null;

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        c.drawColor(0xFFFFFFFF);

        // Same fitting as rebuildRegionPaths but for the requested size; zoom, pan and glow are
        // ignored. For 200x100: scale 0.1, dx 50, dy 0.
        float scale = Math.min(width, height) / 1000f;
        float dx = (width - 1000f * scale) / 2f;
        float dy = (height - 1000f * scale) / 2f;

        Matrix transform = new Matrix();
        transform.setScale(scale, scale);
        transform.postTranslate(dx, dy);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);

        Paint sp = new Paint(Paint.ANTI_ALIAS_FLAG);
        sp.setStyle(Paint.Style.STROKE);
        sp.setColor(template.getOutlineColor());
        sp.setStrokeCap(Paint.Cap.ROUND);
        sp.setStrokeJoin(Paint.Join.ROUND);
        // Three logical units wide, so 0.3 px at scale 0.1.
        sp.setStrokeWidth(3f * scale);

        for (TherapyRegion region : template.getRegions()) {
            Path path = new Path();
            region.getLogicalPath().transform(transform, path);

            Integer color = fillColors.get(region.getRegionId());
            // Each region's fill is drawn before its outline, so a later region's fill can cover
            // an earlier region's outline.
            if (color != null && color != NONE) {
                p.setColor(color);
                c.drawPath(path, p);
            }
            c.drawPath(path, sp);
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    public final float dpToPx(float dp) {
        // Converts using the current display density.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
