package unnamed;

import android.view.View;

/**
 * Tap on a layer row: the layer becomes the active one (new strokes and objects go there) and
 * its opacity controls open; a second tap on the same row closes them.
 */
public final class LayerClickListener implements View.OnClickListener {
	public final LayerViewHolder holder;
	public final Layer layer;
	public final int position;

	public LayerClickListener(LayerViewHolder holder, Layer layer, int position) {
		this.holder = holder;
		this.layer = layer;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		EditorFragment fragment = (EditorFragment) holder.adapter.owner;
		fragment.activeLayerId = layer.layerId;
		fragment.expandedPosition = fragment.expandedPosition == position ? -1 : position;
		if (fragment.activityHolder != null) {
			fragment.activityHolder.activity.actionManager.activeLayerId = layer.layerId;
		}
		holder.adapter.notifyDataSetChanged();
	}
}
