/*
 * A Runnable with two behaviours picked by mode. Mode 0 hides and clears the image view and
 * recycles the holder's preview bitmap. Any other mode clears the holder's scheduled frame and, if
 * the holder is still running, marks it cancelled, fades the image view in over 300 ms and posts
 * the holder's refresh task to the shared registry's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

public final class ImageRecycleTask implements Runnable {

    public final int mode;
    public final StrokeRenderer2 holder;
    public final ImageView imageView;

    public ImageRecycleTask(StrokeRenderer2 holder, ImageView imageView, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                StrokeRenderer2 holder = this.holder;
                ImageView imageView = this.imageView;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    imageView.setImageBitmap(null);
                }
                Bitmap previewBitmap = holder.previewBitmap;
                if (previewBitmap != null && !previewBitmap.isRecycled()) {
                    holder.previewBitmap.recycle();
                }
                // Nulled even when the bitmap was already recycled, so the holder keeps no
                // reference to a recycled bitmap.
                holder.previewBitmap = null;
            }
            default -> {
                StrokeRenderer2 holder = this.holder;
                ImageView imageView = this.imageView;
                // Cleared unconditionally, so the holder drops this scheduled frame even when it
                // is no longer running.
                holder.scheduledFrame = null;
                if (holder.running) {
                    holder.cancelled = true;
                    if (imageView != null) {
                        // Alpha goes to 0 before the view becomes visible, so it fades in rather
                        // than appearing at full opacity.
                        imageView.setAlpha(0f);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.animate().alpha(1f).setDuration(300).start();
                    }
                    Handler handler = (Handler) LocalBroadcastRegistry.getInstance().handler;
                    handler.post(holder.refreshTask);
                }
            }
        }
    }
}
