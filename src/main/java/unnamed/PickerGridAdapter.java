/*
 * Feeds a RecyclerView from parallel arrays. The length of icons decides the item count. A
 * non-null labels array switches both the inflated layout and the binding to the labelled, tinted
 * shape item, so labels must be at least as long as icons.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

/**
 * Grid of the shape picker (icon and label, tinted) and the sticker browser (icon only). A tap is
 * handled by ArtItemClickListener2 with the item's index and the picker's tag.
 */
public final class PickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final int[] icons;
	public final String[] labels;
	public final int tag;
	public final FragmentHolder holder;
	public final int tint;

	public PickerGridAdapter(int[] icons, String[] labels, int tag, FragmentHolder holder, int tint) {
		this.icons = icons;
		this.labels = labels;
		this.tag = tag;
		this.holder = holder;
		this.tint = tint;
	}

	@Override
	public int getItemCount() {
		return icons.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// labels is null in sticker mode. The same test in onBindViewHolder must give the same
		// answer, or findViewById would look for an id the layout lacks.
		int layout = labels != null ? R.layout.item_shape : R.layout.sticker_item;
		View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		// An empty anonymous holder is enough, because the views are looked up again on every
		// bind.
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		View item = vh.itemView;
		ImageView icon = item.findViewById(labels != null ? R.id.ivShape : R.id.iv_sticker);
		icon.setImageResource(icons[position]);
		if (labels != null) {
			// SRC_IN keeps the icon's shape and replaces its colours with tint.
			icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
			((TextView) item.findViewById(R.id.tvShapeLabel)).setText(labels[position]);
		}
		// Each bind sets a new listener that replaces the old one, so a recycled view reports its
		// current position.
		item.setOnClickListener(new ArtItemClickListener2(position, tag, holder));
	}
}
