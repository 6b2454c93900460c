/*
 * Loads a drawing from a URL into a row's image view and, when the image is tapped, hands its
 * bitmap to a StickerSelectListener.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.util.GlideUtil;

public class DrawingViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "DrawingViewHolder";
    private final View mView;
    private final Context context;
    private AppCompatImageView ivDraw;
    private StickerSelectListener listener;

    public DrawingViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mView = itemView;
        this.context = context;
    }

    public void setDrawing(String imageUrl) {
        // The image view is looked up on each call and gets a new click listener each time, so a
        // recycled row forwards its current image.
        ivDraw = mView.findViewById(R.id.iv_draw);
        ivDraw.setOnClickListener(view -> {
            // Only bitmap drawables are forwarded; while loading, or for other drawable types, a
            // tap does nothing. setStickerSelectListener must be called before the image can be
            // tapped.
            if (ivDraw.getDrawable() instanceof BitmapDrawable) {
                // Retrieve the bitmap from the drawable
                Bitmap bitmap = ((BitmapDrawable) ivDraw.getDrawable()).getBitmap();
                listener.onSelected(bitmap);
            }
        });
        GlideUtil.loadImage(imageUrl, ivDraw);
    }

    public void setStickerSelectListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    public interface StickerSelectListener {
        void onSelected(Bitmap bitmap);
    }
}
