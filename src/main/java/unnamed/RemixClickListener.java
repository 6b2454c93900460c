/*
 * Serves two click targets on a feed card. The constructor that built it picks the target; both
 * constructors take the same two arguments in opposite order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;

/**
 * A feed card's remix button (listener first) starts a remix of the drawing; its remix badge
 * (drawing first) opens the parent drawing it was remixed from.
 */
public final class RemixClickListener implements View.OnClickListener {
    public final ArtFeedListener listener;
    public final Drawing drawing;
    public final boolean openParent;

    public RemixClickListener(ArtFeedListener listener, Drawing drawing) {
        this.listener = listener;
        this.drawing = drawing;
        this.openParent = false;
    }

    public RemixClickListener(Drawing drawing, ArtFeedListener listener) {
        this.listener = listener;
        this.drawing = drawing;
        this.openParent = true;
    }

    @Override
    public void onClick(View view) {
        if (!openParent) {
            // With no listener, the remix click does nothing.
            if (listener != null) listener.onRemix(drawing);
            return;
        }
        // Badge mode opens the detail screen from the clicked view's context, with the parent's id
        // as the drawing to show.
        Intent intent = new Intent(view.getContext(), ArtDetailActivity.class);
        intent.putExtra("extra_drawing_id", drawing.getParentDrawingId());
        view.getContext().startActivity(intent);
    }
}
