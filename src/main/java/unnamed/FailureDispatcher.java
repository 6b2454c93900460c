/*
 * Task failure listener for the drawing screen's two loads, chosen by kind at construction. The
 * overlay is hidden first for every kind, so the screen is usable again. Kind 1 then also hides
 * the remix banner and logs remix_load_failed before its toast. Any other kind only shows the
 * template toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * The drawing screen's load failures. Kind 1: the remix parent could not be read; the banner and
 * the loading overlay go, and the canvas stays blank. Kind 2: the template file could not be
 * downloaded; the loading overlay goes. Both say so in a toast.
 */
public final class FailureDispatcher implements OnFailureListener {
	public final CreateArtActivity activity;
	public final int kind;

	public FailureDispatcher(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onFailure(Exception e) {
		// Hidden for every kind before branching.
		activity.binding.publishOverlay.setVisibility(View.GONE);
		if (kind == 1) {
			activity.binding.tvRemixBanner.setVisibility(View.GONE);
			Analytics.logEvent("remix_load_failed");
			Toast.makeText(activity, R.string.toast_failed_load_remix, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, R.string.toast_failed_load_template, Toast.LENGTH_SHORT).show();
	}
}
