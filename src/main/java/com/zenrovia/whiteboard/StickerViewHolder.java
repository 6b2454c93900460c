/*
 * Binds one sticker cell in a RecyclerView: setSticker finds the image view, loads the image URL
 * into it through GlideUtil and sets a tap handler. A tap passes the displayed bitmap to the
 * StickerSelectListener. The listener is read when the tap happens, so it can be set before or
 * after binding.
 */
package com.zenrovia.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.util.GlideUtil;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = StickerViewHolder.class.getSimpleName();
    private final View mView;
    private final Context context;
    private ImageView ivSticker;
    private StickerSelectListener listener;

    public StickerViewHolder(View itemView, final Context context) {
        super(itemView);
        mView = itemView;
        this.context = context;
    }

    public void setSticker(String imageUrl) {
        ivSticker = mView.findViewById(R.id.iv_sticker);
        // A tap is ignored until a BitmapDrawable with a bitmap is shown, so taps before the image
        // loads do nothing.
        ivSticker.setOnClickListener(view -> {
            if (ivSticker.getDrawable() == null || !(ivSticker.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) ivSticker.getDrawable()).getBitmap();
            if (bitmap == null) return;
            listener.onSelected(bitmap);
        });
        // Exceptions thrown while starting the load are logged and swallowed, leaving the cell
        // without an image.
        try {
            GlideUtil.loadImage(imageUrl, ivSticker);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }


    public void setStickerSelectListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    public interface StickerSelectListener {
        void onSelected(Bitmap bitmap);
    }
}
