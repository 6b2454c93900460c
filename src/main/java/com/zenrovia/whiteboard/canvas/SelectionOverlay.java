/*
 * Draws the dashed box, four corner handles and rotation knob around one selected CanvasObject,
 * and maps touches back onto those parts. draw and hitTest turn the object's logical transform
 * into screen pixels the same way, from scaleFactor and the canvas offsets, so whatever is drawn
 * is also what can be hit. hitTestObjects picks an object by running hitTest over a list.
 * computeTransform takes the HitType of the gesture and returns a new transform for a move, a
 * uniform resize or a rotation.
 */
package com.zenrovia.whiteboard.canvas;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.zenrovia.whiteboard.canvas.model.CanvasObject;
import com.zenrovia.whiteboard.canvas.model.ObjectTransform;

import java.util.List;

/**
 * Renders the selection bounding box, corner handles, and rotation knob
 * for a selected CanvasObject. Also provides hit-testing for handle interaction.
 */
public class SelectionOverlay {

    /**
     * BODY means inside the box, NONE means a miss, and the other values name a handle.
     */
    public enum HitType {
        NONE, BODY, CORNER_TL, CORNER_TR, CORNER_BL, CORNER_BR, ROTATION
    }

    /**
     * Drawn radius in pixels; hitTest accepts a larger 20 pixel radius around each handle.
     */
    private static final float HANDLE_RADIUS = 12f;
    /**
     * Pixel gap from the top edge of the box up to the knob's centre.
     */
    private static final float ROTATION_HANDLE_OFFSET = 30f;

    private final Paint borderPaint;
    private final Paint handlePaint;
    private final Paint handleStrokePaint;
    private final Paint rotationLinePaint;

    public SelectionOverlay() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF335EF7);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(0xFFFFFFFF);

        handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setColor(0xFF335EF7);
        handleStrokePaint.setStrokeWidth(2f);

        rotationLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rotationLinePaint.setStyle(Paint.Style.STROKE);
        rotationLinePaint.setColor(0xFF335EF7);
        rotationLinePaint.setStrokeWidth(1.5f);
    }

    /**
     * Draws selection UI (bounding box, handles, rotation knob) on the overlay canvas.
     */
    public void draw(Canvas canvas, CanvasObject obj, float scaleFactor, float canvasLeft, float canvasTop) {
        ObjectTransform t = obj.getTransform();

        float cx = canvasLeft + t.getX() * scaleFactor;
        float cy = canvasTop + t.getY() * scaleFactor;
        // Half sizes are computed in pixels, object scale included, instead of scaling the canvas,
        // so the handles stay round circles and the border keeps a 2 pixel width at any object
        // scale.
        float hw = t.getWidth() * scaleFactor * t.getScaleX() / 2f;
        float hh = t.getHeight() * scaleFactor * t.getScaleY() / 2f;

        canvas.save();
        canvas.translate(cx, cy);
        // After the translate and rotate, the box is drawn centred on the origin in the object's
        // own frame.
        canvas.rotate(t.getRotation());

        // Bounding box
        canvas.drawRect(-hw, -hh, hw, hh, borderPaint);

        // Corner handles
        drawHandle(canvas, -hw, -hh);
        drawHandle(canvas, hw, -hh);
        drawHandle(canvas, -hw, hh);
        drawHandle(canvas, hw, hh);

        // Rotation knob
        float knobY = -hh - ROTATION_HANDLE_OFFSET;
        // Stem from the top-centre of the box up to the knob.
        canvas.drawLine(0, -hh, 0, knobY, rotationLinePaint);
        drawHandle(canvas, 0, knobY);

        canvas.restore();
    }

    private void drawHandle(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, HANDLE_RADIUS, handlePaint);
        // Fill first, then outline, so the white disc does not hide the blue ring.
        canvas.drawCircle(x, y, HANDLE_RADIUS, handleStrokePaint);
    }

    /**
     * Tests which part of the selected object (if any) was hit, mapping the object to screen
     * pixels with the same scaleFactor and offsets as draw.
     */
    public HitType hitTest(float screenX, float screenY, CanvasObject obj, float scaleFactor, float canvasLeft, float canvasTop) {
        ObjectTransform t = obj.getTransform();

        // Inverse-transform the point to local space
        float dx = screenX - (canvasLeft + t.getX() * scaleFactor);
        // dx and dy give the touch offset from the object's centre in screen pixels.
        float dy = screenY - (canvasTop + t.getY() * scaleFactor);

        // Rotate by negative angle
        double rad = Math.toRadians(-t.getRotation());
        // Rotating by the negated angle undoes canvas.rotate in draw, which puts the point in the
        // same unrotated frame as the box.
        float localX = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float localY = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));

        // Example: width 100, scaleFactor 2 and scaleX 1 give hw 100; height 50 gives hh 50, so
        // knobY is -80 and a local point (5, -85) returns ROTATION.
        float hw = t.getWidth() * scaleFactor * t.getScaleX() / 2f;
        float hh = t.getHeight() * scaleFactor * t.getScaleY() / 2f;

        // Check rotation knob (above top center)
        float knobY = -hh - ROTATION_HANDLE_OFFSET;
        // The knob is tested first, so it wins wherever its square overlaps a corner or the body.
        if (Math.abs(localX) < 20f && Math.abs(localY - knobY) < 20f) {
            return HitType.ROTATION;
        }

        // Check corners
        float r = 20f;
        // Corners are tested before the body, so a touch up to 20 pixels outside the box near a
        // corner still counts as a resize.
        if (dist(localX, localY, -hw, -hh) < r) return HitType.CORNER_TL;
        if (dist(localX, localY, hw, -hh) < r) return HitType.CORNER_TR;
        if (dist(localX, localY, -hw, hh) < r) return HitType.CORNER_BL;
        if (dist(localX, localY, hw, hh) < r) return HitType.CORNER_BR;

        // Check body (inside bounding box)
        if (Math.abs(localX) <= hw && Math.abs(localY) <= hh) {
            return HitType.BODY;
        }

        return HitType.NONE;
    }

    /**
     * Hit-tests all objects in reverse z-order (top to bottom).
     * Returns the objectId of the topmost hit object, or null.
     */
    public String hitTestObjects(float screenX, float screenY, List<CanvasObject> objects, float scaleFactor,
                                 float canvasLeft, float canvasTop) {
        // Later entries are treated as topmost, so the last object in the list that gets a hit
        // wins. An empty list, or a miss on every object, returns null.
        for (int i = objects.size() - 1; i >= 0; i--) {
            CanvasObject obj = objects.get(i);
            // Any HitType other than NONE selects the object, including the knob and corner zones
            // that reach past the box.
            HitType hit = hitTest(screenX, screenY, obj, scaleFactor, canvasLeft, canvasTop);
            if (hit != HitType.NONE) {
                return obj.getObjectId();
            }
        }
        return null;
    }

    /**
     * Computes a new ObjectTransform after a drag/resize/rotate interaction.
     */
    public ObjectTransform computeTransform(HitType hitType, float deltaScreenX, float deltaScreenY,
                                             ObjectTransform current, float startScreenX, float startScreenY) {
        // The result starts from a copy, and only the fields the chosen case sets are changed on
        // it.
        ObjectTransform result = current.copy();

        switch (hitType) {
            case BODY:
                // The screen deltas are added to X and Y as they are, with no division by scale.
                result.setX(current.getX() + deltaScreenX);
                result.setY(current.getY() + deltaScreenY);
                break;

            case CORNER_BR:
            case CORNER_TR:
            case CORNER_BL:
            case CORNER_TL:
                // Scale based on distance from center
                float cx = current.getX();
                float cy = current.getY();
                // Every corner resizes uniformly about the centre by the ratio of distances.
                // Example: origDist 50 and newDist 75 give sf 1.5, so width 200 becomes 300;
                // scaleX and scaleY are left as they were.
                float origDist = dist(startScreenX, startScreenY, cx, cy);
                float newDist = dist(startScreenX + deltaScreenX, startScreenY + deltaScreenY, cx, cy);
                // A start within 1 unit of the centre leaves the size unchanged, which avoids
                // dividing by a near-zero distance.
                if (origDist > 1f) {
                    float sf = newDist / origDist;
                    result.setWidth(current.getWidth() * sf);
                    result.setHeight(current.getHeight() * sf);
                }
                break;

            case ROTATION:
                float rcx = current.getX();
                float rcy = current.getY();
                // The rotation added is the angle swept around the centre. Example: a start at
                // (cx+10, cy) with delta (-10, 10) gives angles 0 and 90, so 90 degrees is added.
                float origAngle = (float) Math.toDegrees(Math.atan2(startScreenY - rcy, startScreenX - rcx));
                float newAngle = (float) Math.toDegrees(Math.atan2(
                        startScreenY + deltaScreenY - rcy, startScreenX + deltaScreenX - rcx));
                // The sum is not wrapped into any range.
                result.setRotation(current.getRotation() + (newAngle - origAngle));
                break;
        }

        return result;
    }

    private static float dist(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
