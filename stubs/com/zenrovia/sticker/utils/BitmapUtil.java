/* Stand-in for the sticker module's BitmapUtil (outside code, not served): decodes a picked image, sampled down to fit the given size. */
package com.zenrovia.sticker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /** Throws when there is no image at uri; returns null when it cannot be read. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws FileNotFoundException {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > maxWidth || bounds.outHeight / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
