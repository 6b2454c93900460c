/*
 * Draws remote collaborators' cursors as coloured dots with name labels over the canvas. onDraw
 * walks the values of the public cursors map, each a DataRecord, and skips disabled ones. It maps
 * their 0–1000 coordinates onto the view's current size, so changes to the map show only on the
 * next redraw.
 */
package com.zenrovia.whiteboard.canvas.collab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collection;
import java.util.HashMap;

import unnamed.DataRecord;

/**
 * Transparent overlay that renders remote collaborator cursors on the draw canvas.
 */
public class CollabCursorOverlay extends View {

    /**
     * Only the values are read, in the map's unordered iteration, so overlapping cursors have no
     * fixed stacking order.
     */
    public final HashMap cursors;
    public final Paint circlePaint;
    public final Paint labelBackgroundPaint;
    public final Paint labelTextPaint;
    public final Handler mainHandler;

    public CollabCursorOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursors = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        labelTextPaint.setColor(Color.WHITE);
        labelTextPaint.setTextSize(28f);
        labelTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelBackgroundPaint.setAlpha(180);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w;
        float h;

        w = getWidth();
        h = getHeight();
        // Before layout the size is zero and every cursor would collapse into the corner, so
        // nothing is drawn.
        if (w == 0f || h == 0f) {
            return;
        }
        for (DataRecord cursor : (Collection<DataRecord>) cursors.values()) {
            if (!cursor.enabled) {
                continue;
            }
            float px;
            float py;

            // Positions are in thousandths of the view: x = 500 on a 1080-pixel-wide view gives px
            // = 540.
            px = (cursor.x / 1000f) * w;
            py = (cursor.y / 1000f) * h;
            int color;

            // count holds the collaborator's colour, used for both the dot and the label
            // background.
            color = cursor.count;
            circlePaint.setColor(color);
            canvas.drawCircle(px, py, 12f, circlePaint);
            // Name label above cursor
            if (cursor.label != null && !cursor.label.isEmpty()) {
                String name;
                float textWidth;
                float labelX;
                float labelY;
                float bgLeft;
                float bgRight;
                float bgTop;
                float bgBottom;

                name = cursor.label;
                textWidth = labelTextPaint.measureText(name);
                // The label is centred on the cursor with its baseline 20 px above it. The
                // background pads 8 px on each side and rises 28 px (the text size) plus 8 above
                // the baseline. A 100 px wide name at px = 540 gives labelX = 490 and a box from
                // 482 to 598.
                labelX = px - textWidth / 2f;
                labelY = py + -20f;
                bgLeft = labelX - 8f;
                bgRight = labelX + textWidth + 8f;
                bgTop = labelY - 28f - 8f;
                bgBottom = labelY + 8f;
                labelBackgroundPaint.setColor(color);
                canvas.drawRoundRect(bgLeft, bgTop, bgRight, bgBottom, 6f, 6f, labelBackgroundPaint);
                canvas.drawText(cursor.label, labelX, labelY, labelTextPaint);
            }
        }
    }
}
