/* Stand-in for the sticker module's BubbleTextView (outside code, not served): a text bubble placed on the page; a tap asks to change its text, a drag moves it. */
package com.zenrovia.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class BubbleTextView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(BubbleTextView bubbleTextView);

        void onClick(BubbleTextView bubbleTextView);

        void onTop(BubbleTextView bubbleTextView);
    }

    private final Matrix matrix = new Matrix();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap background;
    private String mStr = "";
    private boolean inEdit;
    private OperationListener listener;
    private float lastX, lastY;
    private boolean moved;

    /** textColor -1 draws black text; the id is not used here. */
    public BubbleTextView(Context context, int textColor, long stickerId) {
        super(context);
        textPaint.setColor(textColor == -1 ? Color.BLACK : textColor);
        textPaint.setTextSize(48);
    }

    public void setImageResource(int resId) {
        background = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setText(String text) {
        mStr = text;
        invalidate();
    }

    public String getmStr() {
        return mStr;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /** The bubble as one bitmap: its background with the text written on it. */
    public Bitmap getImage() {
        int width = Math.max(1, (int) textPaint.measureText(mStr) + 40);
        int height = (int) textPaint.getTextSize() + 40;
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        if (background != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(background, width, height, true), 0, 0, null);
        }
        canvas.drawText(mStr, 20, height - 20, textPaint);
        return image;
    }

    /**
     * Android's View.getMatrix returns the transform built from the view's own rotation, scale and
     * pivot properties, but this override returns the private matrix that onDraw draws the bubble
     * bitmap with and that a drag moves.
     */
    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    /** A new bubble starts in the middle of the page, clear of the toolbar over the page's top. */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (oldW == 0) {
            Bitmap image = getImage();
            matrix.setTranslate((w - image.getWidth()) / 2f, (h - image.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(getImage(), matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (listener != null) listener.onEdit(this);
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                moved = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && listener != null) listener.onClick(this);
                break;
        }
        return true;
    }
}
