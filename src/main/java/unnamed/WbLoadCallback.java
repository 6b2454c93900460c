/*
 * The delivery point for decoded replay frames. The holder is cast by kind (0 for the detail page,
 * any other value for the feed card) and checked against drawingId. Frames that arrive after the
 * card was rebound to another drawing are therefore dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Hands the loaded replay frames of a drawing to the card (kind 0 an art detail page, 1 a feed
 * card) if the card still shows that drawing, and starts the preview on it.
 */
public final class WbLoadCallback {
    public final Object holder;
    public final String drawingId;
    public final int kind;

    public WbLoadCallback(Object holder, String drawingId, int kind) {
        this.holder = holder;
        this.drawingId = drawingId;
        this.kind = kind;
    }

    public void onFrames(List<Bitmap> frames) {
        // Null or empty frames leave the card untouched.
        if (frames == null || frames.isEmpty()) return;
        ImageView view;
        WbAnimator animator;
        if (kind == 0) {
            ArtDetailHolder h = (ArtDetailHolder) holder;
            if (!drawingId.equals(h.drawingId)) return;
            view = h.binding.ivWbAnim;
            // Each delivery creates a new animator that replaces the holder's strokeRenderer.
            animator = h.strokeRenderer = new WbAnimator(view);
        } else {
            ArtFeedHolder h = (ArtFeedHolder) holder;
            if (!drawingId.equals(h.drawingId)) return;
            view = h.binding.ivWbAnim;
            animator = h.strokeRenderer = new WbAnimator(view);
        }
        animator.frames = frames;
        animator.ready = true;
        // ready and running are set before posting, so the first run passes its running check.
        animator.running = true;
        view.setVisibility(View.VISIBLE);
        // Posting instead of calling run directly keeps even the first frame on the handler's
        // thread.
        LocalBroadcastRegistry.getInstance().handler.post(animator.frameRunnable);
    }
}
