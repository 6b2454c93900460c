/*
 * One class for the store's four callbacks, switched by kind; onCheckedChanged serves the chips
 * and onBrush serves the list buttons.
 */
package unnamed;

import android.content.Intent;

import com.google.android.material.chip.ChipGroup;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

import java.util.List;

/**
 * The brush store's callbacks: kind 0 a filter chip, 1 adding a community brush, 2 a community
 * brush's overflow (report), 3 an own brush's overflow (edit).
 */
public final class BrushStoreCallback implements ChipGroup.OnCheckedStateChangeListener {
	public final BrushStoreActivity activity;
	public final int kind;

	public BrushStoreCallback(BrushStoreActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	/** The chip and the search text together pick the list (ActionRunnable 12). */
	@Override
	public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
		// Reads the live search text, so a chip change reruns the current search; a null text
		// becomes an empty string.
		CharSequence text = activity.binding.etSearch.getText();
		// Runs at once, without the 300 ms delay used for typing.
		new ActionRunnable(12, new BrushStoreHolder(activity), text != null ? text : "").run();
	}

	public void onBrush(BrushInfo brush) {
		switch (kind) {
			case 1:
				// adopt comes first, so the brush is already owned when ActionRunnable 11 runs.
				activity.viewModel.adopt(brush);
				new ActionRunnable(11, activity, brush).run();
				return;
			case 2:
				activity.showReportDialog(brush);
				return;
			// Kind 3, and any kind other than 1 or 2, opens the editor on the brush id.
			default:
				activity.startActivity(new Intent(activity, UgcBrushEditorActivity.class)
						.putExtra("extra_ugc_brush_id", brush.id));
		}
	}
}
