/*
 * Undoes the loading state of the drawing screen after a template load fails, and tells the user
 * with a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * Runs on the drawing screen's UI thread after a load failed; kind 4 is a template that could not
 * be read: the loading overlay goes and a toast says so, leaving the blank canvas.
 */
public final class ActivityFailureHandler implements Runnable {
	public final CreateArtActivity activity;
	public final int kind;

	public ActivityFailureHandler(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void run() {
		// Hiding the overlay is what gives the blank canvas back to the user.
		activity.binding.publishOverlay.setVisibility(View.GONE);
		Toast.makeText(activity, R.string.toast_failed_load_template, Toast.LENGTH_SHORT).show();
	}
}
