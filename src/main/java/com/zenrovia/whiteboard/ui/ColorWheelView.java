/*
 * Draws an HSV color picker: a hue ring painted with a sweep gradient, a saturation/brightness
 * square inside it, and a selector dot on each. onSizeChanged derives all geometry from the
 * smaller side of the view, and onDraw renders from the hue, saturation and brightness fields.
 * onTouchEvent picks a zone on ACTION_DOWN and routes every move to that zone until the gesture
 * ends. Each touch update rewrites the fields, requests a redraw and reports getSelectedColor to
 * the listener. setColor sets the fields and redraws without notifying the listener.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangedListener;

/**
 * Custom color picker with two mutually exclusive drag zones:
 *   - Hue ring  (drag on ring  → changes hue only)
 *   - Sat/Val square (drag on square → changes saturation + brightness only)
 *
 * Both zones draw independent selector icons at the current position.
 * Touches that start on the ring lock hue-drag even if they move into the square.
 * Touches that start in the square lock sv-drag even if they move into the ring.
 * Touches in the empty space between ring and square are ignored.
 */
public class ColorWheelView extends View {

    /**
     * The hue shader is rebuilt on every draw from the current center.
     */
    public final Paint huePaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint svPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both icon paints are shared by the two selectors. The ring paint's stroke width is switched
     * during onDraw and restored at the end.
     */
    public final Paint iconFillPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconRingPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * All geometry stays zero until the first onSizeChanged.
     */
    public float centerX, centerY;
    public float outerRadius;
    public float innerRadius;
    public float ringWidth;
    public final RectF innerSquare = new RectF();

    public float hue        = 0f;   // 0–360
    public float saturation = 1f;   // 0–1
    public float brightness = 1f;   // 0–1

    /**
     * These flags are set only on ACTION_DOWN, and at most one of them is true; ACTION_UP and
     * ACTION_CANCEL clear both.
     */
    public boolean draggingHue = false;
    public boolean draggingSV  = false;

    public ColorChangedListener listener;

    /**
     * The only constructor takes attributes, as used when the view is inflated from XML.
     */
    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        iconFillPaint.setStyle(Paint.Style.FILL);
        iconFillPaint.setColor(Color.WHITE);

        iconRingPaint.setStyle(Paint.Style.STROKE);
        iconRingPaint.setStrokeWidth(2f);
        iconRingPaint.setColor(Color.DKGRAY);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 400x300 view gives size 300 and center (200,150). That yields outerRadius
        // 146, ringWidth 17.52, innerRadius 128.48 and a half-side of 83.512. The 4px inset keeps
        // the ring stroke inside the view.
        float size = Math.min(w, h);
        centerX = w / 2f;
        centerY = h / 2f;
        outerRadius = size / 2f - 4f;
        ringWidth   = outerRadius * 0.12f;
        innerRadius = outerRadius - ringWidth;
        // With a half-side of 0.65 times innerRadius, the square's corners lie at about 0.92 times
        // innerRadius from the center, so the square fits inside the ring's inner edge.
        float half  = innerRadius * 0.65f;
        innerSquare.set(centerX - half, centerY - half, centerX + half, centerY + half);
    }

    // -------------------------------------------------------------------------
    // Drawing
    // -------------------------------------------------------------------------

    @Override
    public final void onDraw(Canvas canvas) {
        // Hue ring via SweepGradient
        int[] hueColors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
                Color.BLUE, Color.MAGENTA, Color.RED};
        // The sweep starts at the positive x-axis and runs clockwise on screen, the same angle
        // that updateHue computes with atan2. This makes the dot's angle match the color under it,
        // and the repeated red closes the loop at 360.
        SweepGradient sweep = new SweepGradient(centerX, centerY, hueColors, null);
        huePaint.setShader(sweep);
        huePaint.setStyle(Paint.Style.STROKE);
        huePaint.setStrokeWidth(ringWidth);
        // The stroke is centered at outerRadius minus half the width, so the ring spans
        // innerRadius to outerRadius.
        canvas.drawCircle(centerX, centerY, outerRadius - ringWidth / 2f, huePaint);

        // Saturation/Brightness square
        int hueColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
        svPaint.setStyle(Paint.Style.FILL);
        // A horizontal white-to-hue gradient sets saturation from left to right.
        Shader satShader = new LinearGradient(
                innerSquare.left, innerSquare.top,
                innerSquare.right, innerSquare.top,
                Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        svPaint.setShader(satShader);
        canvas.drawRect(innerSquare, svPaint);
        // A transparent-to-black vertical layer drawn over the first darkens the square downward,
        // giving brightness 1 at the top and 0 at the bottom.
        Shader bright = new LinearGradient(
                innerSquare.left, innerSquare.top,
                innerSquare.left, innerSquare.bottom,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        svPaint.setShader(bright);
        canvas.drawRect(innerSquare, svPaint);

        // Hue selector icon on the ring
        double hueRad = Math.toRadians(hue);
        float iconR   = outerRadius - ringWidth / 2f;
        float hx      = centerX + (float) Math.cos(hueRad) * iconR;
        float hy      = centerY + (float) Math.sin(hueRad) * iconR;
        // The dot sits on the middle of the ring, with a radius 2px less than half the ring width
        // so it stays inside the band; for example, a ring width of 17.52 gives 6.76.
        float iconHalf = ringWidth / 2f - 2f;
        canvas.drawCircle(hx, hy, iconHalf + 1f, iconRingPaint);
        iconFillPaint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        canvas.drawCircle(hx, hy, iconHalf, iconFillPaint);

        // SV selector icon in the square
        float svX = innerSquare.left + saturation * innerSquare.width();
        float svY = innerSquare.top  + (1f - brightness) * innerSquare.height();
        float svR = 8f;
        iconRingPaint.setStrokeWidth(3f);
        canvas.drawCircle(svX, svY, svR + 1f, iconRingPaint);
        // Show current selected color as icon fill
        iconFillPaint.setColor(getSelectedColor());
        canvas.drawCircle(svX, svY, svR, iconFillPaint);
        // Restoring the width of 2 keeps the next draw's hue icon outline at its intended stroke.
        iconRingPaint.setStrokeWidth(2f); // restore
    }

    // -------------------------------------------------------------------------
    // Touch handling — zones are mutually exclusive
    // -------------------------------------------------------------------------

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float tx = event.getX();
        float ty = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float dist = (float) Math.sqrt(
                        (tx - centerX) * (tx - centerX) +
                        (ty - centerY) * (ty - centerY));
                // The ring accepts touches within 10px of its band. In the example geometry, that
                // means distances from 118.48 to 156. The ring is tested before the square.
                if (dist >= innerRadius - 10f && dist <= outerRadius + 10f) {
                    draggingHue = true;
                    updateHue(tx, ty);
                    return true;
                }
                if (innerSquare.contains(tx, ty)) {
                    draggingSV = true;
                    updateSV(tx, ty);
                    return true;
                }
                // Touch is in the dead zone between ring and square — ignore
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (draggingHue) { updateHue(tx, ty); return true; }
                if (draggingSV)  { updateSV(tx, ty);  return true; }
                break;
            }
            // Ending or cancelling the gesture releases the zone lock, so the next touch picks its
            // zone afresh.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                draggingHue = false;
                draggingSV  = false;
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // -------------------------------------------------------------------------
    // Color update helpers
    // -------------------------------------------------------------------------

    public final void updateHue(float tx, float ty) {
        // atan2 gives -180 to 180 degrees, and negative values are shifted into 0 to 360. For
        // example, a touch straight above the center gives -90, which becomes 270.
        hue = (float) Math.toDegrees(
                Math.atan2(ty - centerY, tx - centerX));
        if (hue < 0) hue += 360f;
        if (hue >= 360f) hue -= 360f;
        invalidate();
        notifyColorChanged();
    }

    public final void updateSV(float tx, float ty) {
        // Both values are clamped, so dragging outside the square pins them to its edges. For
        // example, a touch three-quarters of the way across gives saturation 0.75, and a touch
        // above the top gives brightness 1.
        saturation = Math.max(0f, Math.min(1f,
                (tx - innerSquare.left) / innerSquare.width()));
        brightness  = Math.max(0f, Math.min(1f,
                1f - (ty - innerSquare.top) / innerSquare.height()));
        invalidate();
        notifyColorChanged();
    }

    /**
     * Updates made without a listener are kept and drawn but not reported.
     */
    public final void notifyColorChanged() {
        if (listener != null) listener.onColorChanged(getSelectedColor());
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    public int getSelectedColor() {
        // HSVToColor produces a fully opaque color from the three current fields.
        return Color.HSVToColor(new float[]{hue, saturation, brightness});
    }

    /**
     * Any alpha in the given color is dropped, and the listener is not notified of this change.
     */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue        = hsv[0];
        saturation = hsv[1];
        brightness = hsv[2];
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangedListener l) {
        this.listener = l;
    }
}
