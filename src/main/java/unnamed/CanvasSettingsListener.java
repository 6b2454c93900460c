/*
 * Passes the grid switch of the canvas settings sheet straight to the drawing screen's canvas
 * view.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.CanvasSettingsBottomSheet;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * The drawing screen's answer to the canvas settings sheet: the grid switch shows or hides the
 * canvas grid. Reset zoom is the sheet's button, ClickHandler kind 3, which resets the viewport
 * of this activity's canvas itself.
 */
public final class CanvasSettingsListener implements CanvasSettingsBottomSheet.OnCanvasSettingsListener {
	public final CreateArtActivity activity;

	public CanvasSettingsListener(CreateArtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGridToggled(boolean enabled) {
		// Applied on every toggle, with no state kept in this listener.
		activity.binding.canvasView.setShowGrid(enabled);
	}

	@Override
	public void onResetZoom() {
		// Not reached: the sheet's reset button runs ClickHandler kind 3 instead.
	}
}
