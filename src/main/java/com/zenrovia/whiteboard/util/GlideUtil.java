/*
 * Wraps Glide image loading for this app. Firebase Storage URLs are turned into StorageReference
 * objects and loaded into views or fetched as bitmaps, while profile icons and plain download URLs
 * are loaded by URL directly. The getBitmap overloads block until the result is ready, whereas the
 * view loaders and loadBitmap return at once and deliver the image later.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zenrovia.whiteboard.R;

import java.util.concurrent.ExecutionException;

public class GlideUtil {

    private static final String TAG = GlideUtil.class.getSimpleName();

    /**
     * Shows a gray placeholder until the image arrives; getReferenceFromUrl needs a Firebase
     * Storage URL.
     */
    public static void loadImage(String imageUrl, ImageView imageView) {
        Context context = imageView.getContext();
        ColorDrawable placeHolder = new ColorDrawable(ContextCompat.getColor(context, R.color.gray));
        StorageReference storageReference = FirebaseStorage.getInstance()
                .getReferenceFromUrl(imageUrl);

        Glide.with(context).load(storageReference).placeholder(placeHolder).into(imageView);
    }

    /**
     * get() blocks the calling thread until Glide has decoded the image at width by height, so
     * call it off the main thread. Load failures surface as ExecutionException.
     */
    public static Bitmap getBitmap(String imageUrl,
                                   Context context,
                                   int width,
                                   int height) throws ExecutionException, InterruptedException {
        StorageReference ref = FirebaseStorage.getInstance()
                .getReferenceFromUrl(imageUrl);
        Log.i(TAG, "IMAGE REF :: " + ref);
        return Glide.with(context)
                .asBitmap()
                .load(ref)
                .submit(width, height)
                .get();
    }

    /**
     * Same as the overload above but with no target size, so Glide decodes at the original size.
     */
    public static Bitmap getBitmap(String imageUrl,
                                   Context context) throws ExecutionException, InterruptedException {
        StorageReference ref = FirebaseStorage.getInstance()
                .getReferenceFromUrl(imageUrl);
        Log.i(TAG, "IMAGE REF :: " + ref);
        return Glide.with(context)
                .asBitmap()
                .load(ref)
                .submit()
                .get();
    }

    /**
     * Crops to a circle and shows the account icon both while loading and on failure.
     */
    public static void loadProfileIcon(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.account_circle)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.account_circle)
                .into(imageView);
    }

    /**
     * Does nothing when context or URL is null. The consumer is called only on success, so a
     * failed load never reaches it.
     */
    public static void loadBitmap(
            String downloadUrl, Context context, WbConsumer<Bitmap> bitmapConsumer ) {

        if (context != null && downloadUrl != null) {
            Glide.with(context).asBitmap().load(downloadUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap,
                                            Transition<? super Bitmap> transition) {
                    bitmapConsumer.test(bitmap);
                }
            });
        }
    }
}
