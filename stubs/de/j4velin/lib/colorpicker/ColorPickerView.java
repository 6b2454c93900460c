/* Stand-in for the de.j4velin colour picker view (outside code, not served): a hue strip; touching it picks that hue at full saturation and brightness. */
package de.j4velin.lib.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's view also has a saturation and value panel; this one picks hue only.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Paint paint = new Paint();
    private OnColorChangedListener listener;
    private int color = Color.BLACK;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** A colour set from code is handed to the listener too; WhiteBoardActivity.brushColor relies on it. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
        if (listener != null) listener.onColorChanged(color);
    }

    /** A strip as wide as it is offered and 48dp tall, so the views after it in a popup still show. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int strip = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(strip, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        for (int x = 0; x < width; x++) {
            paint.setColor(Color.HSVToColor(new float[]{360f * x / width, 1f, 1f}));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        setColor(Color.HSVToColor(new float[]{360f * fraction, 1f, 1f}));
        return true;
    }
}
