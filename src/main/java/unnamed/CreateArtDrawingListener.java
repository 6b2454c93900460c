/*
 * Slides the top bar card and the bottom toolbar back to zero translation and full opacity, in two
 * 200 ms animations that run in parallel.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/** Brings the drawing screen's bars back when a stroke ends; the canvas hides them as it starts. */
public final class CreateArtDrawingListener implements OnDrawingStateListener {
    public final CreateArtActivity activity;

    public CreateArtDrawingListener(CreateArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawingStateChanged() {
        View top = activity.binding.topBarCard;
        View bottom = activity.binding.bottomToolbar;
        // The animations go to fixed end values, so calling this again on bars already shown
        // changes nothing visible.
        top.animate().translationY(0f).alpha(1f).setDuration(200L).start();
        bottom.animate().translationY(0f).alpha(1f).setDuration(200L).start();
    }
}
