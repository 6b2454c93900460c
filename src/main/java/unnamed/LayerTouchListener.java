package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Touching a layer row's drag handle starts dragging the row to reorder the layers. */
public final class LayerTouchListener implements View.OnTouchListener {
	public final LayerViewHolder holder;
	public final int kind;

	public LayerTouchListener(LayerViewHolder holder, int kind) {
		this.holder = holder;
		this.kind = kind;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
		EditorFragment fragment = (EditorFragment) holder.adapter.owner;
		if (fragment.touchHelper != null) fragment.touchHelper.startDrag(holder);
		return true;
	}
}
