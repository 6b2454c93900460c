/*
 * Writes the brush editor's pressure switch into the view model and asks the editor to schedule a
 * save.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * The brush editor's pressure switch (kind 2): whether the brush follows the pen pressure.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
	public final UgcBrushEditorActivity activity;
	public final int kind;

	public CheckedChangeHandler(UgcBrushEditorActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// kind is not read here, so every instance writes to the same enabled value.
		activity.viewModel.enabled.set(isChecked);
		activity.scheduleSave();
	}
}
