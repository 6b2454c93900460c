/*
 * Wraps the drawing screen in a final reference for code that needs one.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/** Hands the drawing screen to the sheets and callbacks that act on it. */
public final class ActivityHolder {
	public final CreateArtActivity activity;

	public ActivityHolder(CreateArtActivity activity) {
		this.activity = activity;
	}
}
