/*
 * Copies each edit of the name field into the editor's view model and asks for a save.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * The brush editor's name field: the typed name becomes the brush label.
 */
public final class BrushNameWatcher implements TextWatcher {
	public final UgcBrushEditorActivity activity;
	public final int kind;

	public BrushNameWatcher(UgcBrushEditorActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	/**
	 * Only afterTextChanged is needed; the other two callbacks stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs on every change, so each keystroke both updates the label and schedules a save.
		activity.viewModel.label.set(s.toString());
		activity.scheduleSave();
	}
}
