/*
 * Draws a twelve-week by seven-day grid of rounded cells, one per calendar day, shaded by the
 * entry count held for that date, with weekday letters on the left and month names above columns
 * where a new month starts. fillDates computes a yyyy-MM-dd string for every cell, ending with the
 * current Monday-to-Sunday week. onDraw and onTouchEvent look these strings up in the counts map,
 * which setActivityData replaces before rebuilding the dates and redrawing.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ActivityHolder2;
import unnamed.OnDayTapListener;

/**
 * Activity heatmap.  12 weeks × 7 days grid.
 * Cell colour intensity based on entry count.
 * X/Y padding puts labels outside the grid.
 */
public class StreakHeatmapView extends View {
    /**
     * Index 0 is the empty-day grey; indices 1 to 3 are used for counts of 1, 2 to 3, and 4 or
     * more.
     */
    public static final int[] levelColors = {
        0xFFE0E0E0, 0xFFFFB74D, 0xFFFF8F00, 0xFFE65100
    };

    public final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float cellSize, cellGap, leftPadding, topPadding;
    public Map<String, Integer> counts = new HashMap<>();
    /**
     * Indexed [week][day]: column 0 is the oldest week, the last column is the current week, and
     * rows run Monday to Sunday.
     */
    public final String[][] dates = new String[12][7];

    /**
     * A null map becomes an empty one so lookups always have a map; the given map is kept rather
     * than copied, and the dates are recomputed so the grid follows the current week.
     */
    public void setActivityData(Map<String, Integer> data) {
        this.counts = (data != null) ? data : new HashMap<String, Integer>();
        fillDates();
        invalidate();
    }

    public void setOnDayTappedListener(OnDayTapListener l) {
        dayTapListener = l;
    }
    public OnDayTapListener dayTapListener;

    public final void fillDates() {
        java.text.DateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        fmt.setTimeZone(TimeZone.getDefault());
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Calendar numbers Sunday as 1 and Monday as 2, so this is days since Monday: Wednesday
        // gives 2, and Sunday gives -1, which is mapped to 6.
        int first = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (first < 0) first = 6;
        cal.add(Calendar.DAY_OF_MONTH, -first);
        // From this week's Monday, eleven more weeks back gives the first cell, so the 84 cells
        // end on this week's Sunday and can include future days.
        cal.add(Calendar.WEEK_OF_YEAR, -11);
        for (int w = 0; w < 12; w++) {
            for (int d = 0; d < 7; d++) {
                dates[w][d] = fmt.format(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public StreakHeatmapView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        float dp = ctx.getResources().getDisplayMetrics().density;
        cellSize = 14f * dp;
        cellGap = 3f * dp;
        leftPadding = 20f * dp;
        topPadding = 16f * dp;
        labelPaint.setTextSize(9f * dp);
        labelPaint.setColor(0xFF9E9E9E);
        labelPaint.setAntiAlias(true);
        fillDates();
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        int w = MeasureSpec.getSize(wSpec);
        // Seven rows and six gaps below the label band plus 4 pixels; at density 2 that is 32 +
        // 196 + 36 + 4 = 268 pixels, while the width is taken from the spec as given.
        int h = (int) (topPadding + 7 * cellSize + 6 * cellGap + 4);
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String[] dayChars = {"M", "T", "W", "T", "F", "S", "S"};

        // Day-of-week labels on left
        for (int d = 0; d < 7; d++) {
            canvas.drawText(dayChars[d], 2f,
                topPadding + d * (cellSize + cellGap) + cellSize * 0.75f, labelPaint);
        }

        java.text.DateFormat monthFmt = new java.text.SimpleDateFormat("MMM", java.util.Locale.getDefault());
        monthFmt.setTimeZone(TimeZone.getDefault());
        String lastMonth = "";
        for (int w = 0; w < 12; w++) {
            // Characters 5 to 7 of yyyy-MM-dd are the month digits; a label is drawn only when a
            // column's Monday falls in a different month from the previous column's Monday.
            String mk = dates[w][0].substring(5, 7);
            if (!mk.equals(lastMonth)) {
                try {
                    int mi = Integer.parseInt(mk) - 1;
                    Calendar tmpCal = Calendar.getInstance(TimeZone.getDefault());
                    // Setting day 1 before the month keeps a late current day, such as the 31st,
                    // from rolling into the next month when the target month is shorter.
                    tmpCal.set(Calendar.DAY_OF_MONTH, 1);
                    tmpCal.set(Calendar.MONTH, mi);
                    String label = monthFmt.format(tmpCal.getTime());
                    canvas.drawText(label,
                        leftPadding + w * (cellSize + cellGap),
                        topPadding - 4f, labelPaint);
                } catch (NumberFormatException ignored) {}
                lastMonth = mk;
            }
        }

        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(now);
        // Zero-padded in the same form as the cell strings, so plain string comparison orders the
        // dates correctly.
        String today = String.format(java.util.Locale.US,
            "%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH));

        RectF cell = new RectF();
        for (int w = 0; w < 12; w++) {
            for (int d = 0; d < 7; d++) {
                String date = dates[w][d];
                int count = counts.containsKey(date) ? counts.get(date) : 0;
                boolean isFuture = date.compareTo(today) > 0;

                int color;
                if (isFuture) {
                    color = 0xFFE0E0E0;
                } else if (count <= 0) {
                    color = 0xFFE0E0E0;
                } else if (count == 1) {
                    color = levelColors[1];
                } else if (count <= 3) {
                    color = levelColors[2];
                } else {
                    color = levelColors[3];
                }

                cellPaint.setColor(color);
                float x = leftPadding + w * (cellSize + cellGap);
                float y = topPadding + d * (cellSize + cellGap);
                cell.set(x, y, x + cellSize, y + cellSize);
                canvas.drawRoundRect(cell, 2f, 2f, cellPaint);

                // Today border
                if (date.equals(today)) {
                    Paint sq = new Paint(Paint.ANTI_ALIAS_FLAG);
                    sq.setStyle(Paint.Style.STROKE);
                    sq.setStrokeWidth(1.5f);
                    sq.setColor(0xFFFF6F00);
                    canvas.drawRoundRect(cell, 2f, 2f, sq);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(android.view.MotionEvent ev) {
        if (ev.getAction() == android.view.MotionEvent.ACTION_UP && dayTapListener != null) {
            float x = ev.getX() - leftPadding;
            float y = ev.getY() - topPadding;
            if (x >= 0 && y >= 0) {
                // Each column and row spans a cell plus its gap, so at density 1 a touch 40 pixels
                // right of the grid start gives 40 / 17 = column 2; a touch on a gap counts as the
                // preceding cell.
                int col = (int) (x / (cellSize + cellGap));
                int row = (int) (y / (cellSize + cellGap));
                if (col < 12 && row < 7) {
                    String date = dates[col][row];
                    int count = counts.containsKey(date) ? counts.get(date) : 0;
                    // The Toast's Context comes from the listener, which must be an
                    // ActivityHolder2 whose activity is a StreakDetailActivity.
                    Context activity = (StreakDetailActivity) ((ActivityHolder2) dayTapListener).activity;
                    // Show tooltip
                    String msg;
                    if (count > 0) {
                        msg = activity.getString(R.string.streak_heatmap_tooltip, date, count);
                    } else {
                        msg = activity.getString(R.string.streak_heatmap_tooltip_none, date);
                    }
                    android.widget.Toast.makeText(activity, msg,
                        android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets this view receive the
        // later ACTION_UP.
        return true;
    }
}
