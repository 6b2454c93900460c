/*
 * Toggle-group listener that maps the checked button to a FillMode on the activity's colour
 * therapy view.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

/**
 * Switches the colour therapy view between tap and brush fill as the mode buttons are checked.
 */
public final class FillModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ColorTherapyActivity activity;

    public FillModeListener(ColorTherapyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecking also fires this listener; ignoring it keeps the current mode until another
        // button is checked.
        if (!isChecked) return;
        activity.binding.colorTherapyView.setFillMode(
                checkedId == R.id.btnModeBrush ? FillMode.BRUSH : FillMode.TAP);
    }
}
