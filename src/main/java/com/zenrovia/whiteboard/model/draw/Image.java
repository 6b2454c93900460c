/*
 * A bitmap shape that is drawn through its own transform matrix and does not use the base class's
 * paint settings, points or scale.
 */
package com.zenrovia.whiteboard.model.draw;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Image extends DefaultShape{

    private Bitmap bitmap;
    private Matrix matrix;

    public Image(Bitmap bitmap, Matrix matrix, TypedArray a) {
        // Reads the dimension at index 0 and then recycles the array, so the caller must not use
        // the array after this.
        final int actionBarSize = (int) a.getDimension(0,0);
        a.recycle();
        // shift the image up by the action bar height
        float values[] = new float[9];
        matrix.getValues(values);
        // Moves the drawing up by that dimension: a Y translation of 300 with a dimension of 56
        // becomes 244. The matrix passed in is changed in place and kept.
        values[Matrix.MTRANS_Y] -= actionBarSize;
        matrix.setValues(values);
        this.matrix = matrix;
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, boolean drawPoints) {
        // No paint is passed, so the colour, stroke and mask filter set by preparePaint do not
        // apply to the bitmap.
        canvas.drawBitmap(bitmap,matrix,null);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Leaves the bitmap and matrix null until their setters are called.
     */
    public Image() {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
