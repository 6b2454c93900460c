/*
 * Opens the text or the shape dialog from the drawing screen's extended panel. Either dialog
 * starts with the current brush colour and reports its new object back through CreateArtListener
 * kind 12.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * The add buttons of the drawing screen's extended panel. Kind 0 opens the text overlay dialog,
 * any other kind the shape picker; both add their object through the activity's history.
 */
public final class ButtonClickListener implements View.OnClickListener {
	public final CreateArtActivity activity;
	public final int kind;

	public ButtonClickListener(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		// Runs for every kind, so both buttons close the panel before their dialog appears.
		activity.hideExtendedPanel();
		// Only 0 selects the text dialog; every other kind, not just 1, opens the shape picker.
		if (kind == 0) {
			TextOverlayDialog dialog = new TextOverlayDialog();
			// The colour is read at the moment of the click, not when the dialog later adds its
			// object.
			dialog.color = activity.currentBrush.color;
			dialog.callback = new CreateArtListener(activity, 12);
			dialog.show(activity.getSupportFragmentManager(), "text_overlay");
		} else {
			ShapePickerDialog picker = new ShapePickerDialog();
			picker.shapeColor = activity.currentBrush.color;
			picker.listener = new CreateArtListener(activity, 12);
			picker.show(activity.getSupportFragmentManager(), "shape_picker");
		}
	}
}
