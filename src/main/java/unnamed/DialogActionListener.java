/*
 * Turns a save-prompt button into an activity call: posting opens the feed dialog, and leaving
 * sets finishing and then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

/**
 * Buttons of the colour therapy save prompt: action 0 posts to the feed, any other action
 * discards the work and closes the screen.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final ColorTherapyActivity activity;
    public final int action;

    public DialogActionListener(ColorTherapyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            activity.showPostToFeedDialog();
        } else {
            // The flag is set before finish(), so it is already true while the activity shuts
            // down.
            activity.finishing = true;
            activity.finish();
        }
    }
}
