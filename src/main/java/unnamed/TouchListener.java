/*
 * A touch hook on the drawing canvas that reacts only to the first finger going down and then lets
 * the canvas handle the same event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * Watches touches on the drawing canvas before it handles them: a touch down closes the brush
 * library if it is showing. It never consumes the event, so the canvas still draws.
 */
public final class TouchListener implements View.OnTouchListener {
    public final CreateArtActivity activity;
    public final int kind;

    public TouchListener(CreateArtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger arrives as
        // ACTION_POINTER_DOWN and leaves the library open. The visibility flag is read from the
        // activity on every touch.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && activity.isBrushLibraryVisible) {
            activity.hideBrushLibrary();
        }
        return false;
    }
}
