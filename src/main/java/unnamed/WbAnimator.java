/*
 * A frame loop driven by frameRunnable, which reposts itself on LocalBroadcastRegistry's handler.
 * WbLoadCallback fills frames and starts the loop, and release stops it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

/**
 * Plays a card's replay preview: shows frames one after another on the card's image view while
 * running. ready is set once frames are loaded; release stops it and drops the frames.
 */
public final class WbAnimator {
    public final ImageView view;
    public volatile boolean ready;
    public volatile boolean running;
    public List<Bitmap> frames;
    public int index;
    public final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing running or frames ends the loop at its next run, because the runnable
            // returns before reposting.
            if (!running || frames == null || frames.isEmpty()) return;
            view.setImageBitmap(frames.get(index));
            // The index wraps with modulo. With 3 frames the order is 0, 1, 2, 0, each shown for
            // about 100 ms.
            index = (index + 1) % frames.size();
            LocalBroadcastRegistry.getInstance().handler.postDelayed(this, 100);
        }
    };

    public WbAnimator(ImageView view) {
        this.view = view;
    }

    public final void release() {
        running = false;
        ready = false;
        // removeCallbacks also drops a run that is already queued.
        LocalBroadcastRegistry.getInstance().handler.removeCallbacks(frameRunnable);
        frames = null;
    }
}
