/*
 * Configures the base settings sheet before the base class sets up its views, then puts this
 * screen's own handler on the reset zoom button.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CanvasSettingsBottomSheet;

/**
 * The drawing screen's canvas settings sheet (overflow "Canvas settings"): the grid switch starts
 * at initialConfig, the canvas's grid state when the sheet opened, and reports to listener; reset
 * zoom is ClickHandler kind 3.
 */
public class CanvasSettingsSheet extends CanvasSettingsBottomSheet {
	public boolean initialConfig;
	public CanvasSettingsListener listener;

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// Grid state and listener are set before super.onViewCreated, so the base class has both
		// while it sets up its views.
		setGridEnabled(initialConfig);
		setOnCanvasSettingsListener(listener);
		super.onViewCreated(view, savedInstanceState);
		// Set after super, so this handler replaces any listener the base class put on the button.
		view.findViewById(R.id.btnResetZoom).setOnClickListener(new ClickHandler(this, 3));
	}
}
