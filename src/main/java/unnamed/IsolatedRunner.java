package unnamed;

import android.content.Intent;
import android.os.Build;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;
import com.zenrovia.whiteboard.ui.MainActivity;
import com.zenrovia.whiteboard.ui.ReplayActivity;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;

/**
 * A callback bound to its owner; kind picks the job. 11: the new-art chooser of MainActivity,
 * which starts the picked screen with the extras that screen reads (the blank canvas opens
 * CreateArtActivity in mode "new"; the others start with their own defaults).
 */
public final class IsolatedRunner {
    public final Object target;
    public final int kind;

    public IsolatedRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onOptionSelected(int option) {
        MainActivity activity = (MainActivity) target;
        Intent intent;
        switch (option) {
            case NewArtSheet.OPTION_BLANK_CANVAS:
                intent = new Intent(activity, CreateArtActivity.class);
                intent.putExtra("extra_mode", "new");
                break;
            case NewArtSheet.OPTION_TEMPLATE:
                intent = new Intent(activity, TemplateSelectionActivity.class);
                break;
            case NewArtSheet.OPTION_DOT_TO_DOT:
                intent = new Intent(activity, DotToDotActivity.class);
                break;
            case NewArtSheet.OPTION_COLOR_THERAPY:
                intent = new Intent(activity, ColorTherapyActivity.class);
                break;
            case NewArtSheet.OPTION_GENERATIVE_ART:
                intent = new Intent(activity, GenerativeArtActivity.class);
                break;
            default:
                intent = new Intent(activity, InfiniteArtActivity.class);
                break;
        }
        activity.startActivity(intent);
    }

    // Kind 21: the replay screen's playback listener.
    public final void onPlayingChanged(boolean playing) {
        ReplayActivity activity = (ReplayActivity) target;
        activity.playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
        // The PiP action shows the opposite state, so its params are rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.replayStarted) {
            activity.setPictureInPictureParams(activity.buildPipParams());
        }
    }

    public final void onProgress(boolean actionsChanged) {
        ReplayActivity activity = (ReplayActivity) target;
        if (actionsChanged) {
            ReplayActivity.renderToPosition(activity);
        }
        ReplayActivity.updateTimeLabels(activity);
        long end = activity.playback.getEndTime();
        activity.seekBar.setProgress(end > 0 ? (int) (activity.playback.getPosition() * activity.seekBar.getMax() / end) : 0);
    }
}
