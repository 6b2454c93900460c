/*
 * One listener class serves four buttons. Each instance is fixed to one action by kind, and all
 * act on the replay screen's shared playback and state.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.ReplayActivity;

/**
 * The replay screen's buttons; kind 0 back, 1 play/pause, 2 speed, 3 picture-in-picture.
 */
public final class ReplayClickListener implements View.OnClickListener {
	public final ReplayActivity activity;
	public final int kind;

	public ReplayClickListener(ReplayActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				activity.finish();
				return;
			case 1:
				activity.playback.toggle();
				return;
			case 2:
				// Steps through 0.5x, 1x, 2x and 4x, then back to 0.5x.
				activity.speedIndex = (activity.speedIndex + 1) % ReplayActivity.SPEEDS.length;
				activity.playback.setSpeed(ReplayActivity.SPEEDS[activity.speedIndex]);
				// The label is read with the same index, so the button always shows the speed just
				// set.
				activity.speedButton.setText(ReplayActivity.SPEED_LABELS[activity.speedIndex]);
				return;
			// Any kind outside 0 to 2 lands here.
			default:
				PlatformCompat.enterPictureInPictureMode(activity, activity.buildPipParams());
		}
	}
}
