/*
 * Draws the selection frame and its handles, and decides what a touch hits. hitTestHandle maps the
 * touch into the object's unrotated frame, then checks the rotation knob, the four corners and the
 * body in that order, returning the first match. hitTestObject walks the object list from the top
 * down using that test.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.List;

/**
 * The selection box of a canvas object: its paints, its handles, and the hit tests, in canvas
 * units. Hit codes: 1 nothing, 2 the body, 3 to 6 the corners (top left, top right, bottom left,
 * bottom right), 7 the rotation knob above the top edge.
 */
public final class SettingsTarget {
    /**
     * Drawn size of a handle; touches use the larger TOUCH_RADIUS, so a handle is easier to hit
     * than it looks.
     */
    private static final float HANDLE_RADIUS = 12f;
    /**
     * Distance from the top edge to the rotation knob, measured in the object's unrotated frame.
     */
    private static final float ROTATION_HANDLE_OFFSET = 30f;
    private static final float TOUCH_RADIUS = 20f;

    public final int kind;
    public final Paint boxPaint;
    public final Paint handleLinePaint;
    private final Paint handlePaint;
    private final Paint handleStrokePaint;

    public SettingsTarget(int kind) {
        this.kind = kind;
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFF335EF7);
        boxPaint.setStrokeWidth(2f);
        // Dashes of 8 on and 8 off.
        boxPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(0xFFFFFFFF);
        handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setColor(0xFF335EF7);
        handleStrokePaint.setStrokeWidth(2f);
        handleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleLinePaint.setStyle(Paint.Style.STROKE);
        handleLinePaint.setColor(0xFF335EF7);
        handleLinePaint.setStrokeWidth(1.5f);
    }

    public void drawHandle(Canvas canvas, float x, float y) {
        // Fill first, then outline, so the outline is drawn on top.
        canvas.drawCircle(x, y, HANDLE_RADIUS, handlePaint);
        canvas.drawCircle(x, y, HANDLE_RADIUS, handleStrokePaint);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** Which part of the object the point touches, as a hit code. */
    public static int hitTestHandle(float x, float y, ObjectState obj) {
        Transform t = obj.transform;
        float dx = x - t.x, dy = y - t.y;
        // The point is turned back by the object's rotation, so the tests below are axis-aligned.
        double rad = Math.toRadians(-t.rotation);
        float lx = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float ly = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        // The half extents include scale. With a negative scale, hw or hh is negative, so the body
        // test uses absolute values while the corners swap sides.
        float hw = t.width * t.scaleX / 2f, hh = t.height * t.scaleY / 2f;
        // The knob test is a square reaching 20 either way, not a circle. Example: an object
        // centred at (100,100), 80 by 40, with no rotation or scale. A touch at (100,52) gives lx
        // 0 and ly -48, which is 2 from the knob at -50, so the result is 7.
        if (Math.abs(lx) < TOUCH_RADIUS && Math.abs(ly - (-hh - ROTATION_HANDLE_OFFSET)) < TOUCH_RADIUS) return 7;
        // The knob wins over corners, and corners over the body. In the same example, a touch at
        // (140,120) gives lx 40 and ly 20, the bottom right corner, so the result is 6.
        if (distance(lx, ly, -hw, -hh) < TOUCH_RADIUS) return 3;
        if (distance(lx, ly, hw, -hh) < TOUCH_RADIUS) return 4;
        if (distance(lx, ly, -hw, hh) < TOUCH_RADIUS) return 5;
        if (distance(lx, ly, hw, hh) < TOUCH_RADIUS) return 6;
        // Edges count as inside; a touch at (110,105) gives 2.
        if (Math.abs(lx) <= Math.abs(hw) && Math.abs(ly) <= Math.abs(hh)) return 2;
        return 1;
    }

    /** The id of the topmost object (last in the list) that the point touches, or null. */
    public static String hitTestObject(float x, float y, List<ObjectState> objects) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            ObjectState obj = objects.get(i);
            // A touch on a corner or the knob just outside the body also selects; an empty list
            // gives null.
            if (hitTestHandle(x, y, obj) != 1) return obj.objectId;
        }
        return null;
    }
}
