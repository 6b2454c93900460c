/*
 * Handles clicks on dot-to-dot dialog buttons for a DotToDotActivity, with the action fixed by
 * mode at construction. Modes 0 and 1 make the activity's publish overlay visible and start a new
 * thread running DotToDotPublishTask on the current template. They differ only in the boolean
 * passed, true for 0 and false for 1. Any other mode finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

public final class DotToDotDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final DotToDotActivity activity;

    public DotToDotDialogListener(DotToDotActivity dotToDotActivity, int mode) {
        this.mode = mode;
        this.activity = dotToDotActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        DotToDotActivity dotToDotActivity = this.activity;
        switch (currentMode) {
            case 0: {
                int defaultMode = DotToDotActivity.DEFAULT_STATE;
                DotToDotTemplate dotToDotTemplate = dotToDotActivity.currentTemplate;
                // The overlay is made visible on the click thread before the task thread starts,
                // so it is already showing while the publish work runs off the UI thread.
                dotToDotActivity.binding.publishOverlay.setVisibility(0);
                new Thread(new DotToDotPublishTask(dotToDotActivity, dotToDotTemplate, true)).start();
                return;
            }
            case 1: {
                int defaultMode = DotToDotActivity.DEFAULT_STATE;
                DotToDotTemplate dotToDotTemplate = dotToDotActivity.currentTemplate;
                dotToDotActivity.binding.publishOverlay.setVisibility(0);
                new Thread(new DotToDotPublishTask(dotToDotActivity, dotToDotTemplate, false)).start();
                return;
            }
            default: {
                int defaultMode = DotToDotActivity.DEFAULT_STATE;
                dotToDotActivity.finish();
                return;
            }
        }
    }
}
