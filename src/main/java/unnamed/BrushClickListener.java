/*
 * Selects one brush id on tap: it updates the library adapter, then passes the id to the brush
 * fragment.
 */
package unnamed;

import android.view.View;

/**
 * Tap on a brush of the library. Kind 0 is a user brush ("ugc_" id), 1 a built-in one; both
 * become the selected brush, which the drawing screen applies.
 */
public final class BrushClickListener implements View.OnClickListener {
	public final BrushLibraryAdapter adapter;
	public final String brushId;
	public final int kind;

	public BrushClickListener(BrushLibraryAdapter adapter, String brushId, int kind) {
		this.adapter = adapter;
		this.brushId = brushId;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		// Stored before the refresh so the rebind sees the new selection.
		adapter.selectedBrushName = brushId;
		adapter.notifyDataSetChanged();
		// Without a listener, only the adapter's selection changes.
		if (adapter.listener != null) {
			adapter.listener.fragment.selectBrush(brushId);
		}
	}
}
