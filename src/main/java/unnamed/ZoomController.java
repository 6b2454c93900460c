/*
 * Two static helpers for the speed value, and neither of them touches the activity field.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

/**
 * The speed control of the infinite geometry screen: the value never drops below 0.1 and is shown
 * as a multiplier, "2×" or "1.5×".
 */
public final class ZoomController {
	public InfiniteArtActivity activity;

	/**
	 * For example, 0.05 becomes 0.1, and no upper bound is applied.
	 */
	public static float clampZoom(float value) {
		return Math.max(0.1f, value);
	}

	public static String formatZoom(float value) {
		// A whole value drops its fraction: 2.0 gives "2×" and 1.5 gives "1.5×".
		return value == Math.floor(value) ? ((int) value) + "×" : value + "×";
	}
}
