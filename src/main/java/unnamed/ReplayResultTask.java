/*
 * Carries the action list to startReplay when run, passing the same list object rather than a
 * copy.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.util.ArrayList;

/**
 * Hands the parsed actions of a replay to the screen on the main thread.
 */
public final class ReplayResultTask implements Runnable {
	public final ReplayActivity activity;
	public final ArrayList actions;
	public final int kind;

	public ReplayResultTask(ReplayActivity activity, ArrayList actions, int kind) {
		this.activity = activity;
		this.actions = actions;
		this.kind = kind;
	}

	@Override
	public void run() {
		activity.startReplay(actions);
	}
}
