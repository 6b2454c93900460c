/*
 * Keeps a reference to the brush store screen so that a delayed search task can reach it later.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.BrushStoreActivity;

/**
 * Hands the brush store to a delayed search (ActionRunnable 12).
 */
public final class BrushStoreHolder {
	public final BrushStoreActivity activity;

	public BrushStoreHolder(BrushStoreActivity activity) {
		this.activity = activity;
	}
}
