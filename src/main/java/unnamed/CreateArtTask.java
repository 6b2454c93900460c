/*
 * Each instance carries one step, chosen by kind, and is run later against the activity's views.
 * Kind 4, and any kind not listed, hides the brush library.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * The editor's posted and end-of-animation steps, by kind: 0 hides the zoom label, 1 hides the
 * extended panel, 2 redraws the canvas once a collab session has synced, 3 opens the publish
 * dialog after a draft has loaded, 4 hides the brush library.
 */
public final class CreateArtTask implements Runnable {
    public final CreateArtActivity activity;
    public final int kind;

    public CreateArtTask(CreateArtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Views are read from binding only when the task runs, so the activity's binding must
        // still be set at that time.
        switch (kind) {
            case 0:
                activity.binding.tvZoomLevel.setVisibility(View.GONE);
                break;
            case 1:
                activity.binding.cvExtended.setVisibility(View.GONE);
                break;
            case 2:
                activity.binding.canvasView.markLayersDirty();
                break;
            case 3:
                activity.showPublishDialog();
                break;
            // The default branch serves kind 4 and any other value.
            default:
                activity.binding.brushLibraryContainer.setVisibility(View.GONE);
                break;
        }
    }
}
