/*
 * Ties the bar to the replay screen's shared playback, using the screen's wasPlaying flag to carry
 * the play state across a drag.
 */
package unnamed;

import android.widget.SeekBar;

import com.zenrovia.whiteboard.ui.ReplayActivity;

/**
 * The replay seek bar: the bar's range spans the whole replay; playback holds while the bar is
 * dragged and goes on afterwards if it was playing.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
	public final ReplayActivity activity;

	public SeekListener(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser leaves out progress set in code, so those updates do not loop back into seeks;
		// requiring max above 0 avoids dividing by zero.
		if (fromUser && seekBar.getMax() > 0) {
			// Progress maps linearly onto time: an end of 60000 with progress 250 of 1000 gives
			// 15000.
			activity.playback.seekTo(activity.playback.getEndTime() * progress / seekBar.getMax());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.wasPlaying = activity.playback.isRunning();
		activity.playback.pause();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (activity.wasPlaying) {
			activity.playback.start();
		}
	}
}
