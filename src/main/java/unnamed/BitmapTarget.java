/*
 * Keeps the bitmap from a finished load and posts a message to the handler with what 1 and itself
 * as obj, so the receiver can read the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Target that keeps the loaded bitmap and posts itself to a handler at a set time.
 */
public final class BitmapTarget extends BaseTarget {
    public Bitmap bitmap;
    public final Handler handler;
    public final long delayMillis;
    public final int sizeHint;

    public BitmapTarget(Handler handler, int sizeHint, long delayMillis) {
        this.handler = handler;
        this.sizeHint = sizeHint;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onResourceReady(Object result, EventFilter filter) {
        this.bitmap = (Bitmap) result;
        Handler handler = this.handler;
        // sendMessageAtTime takes an absolute uptime in milliseconds, so delayMillis is treated as
        // a point in time.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.delayMillis);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.bitmap = null;
    }
}
