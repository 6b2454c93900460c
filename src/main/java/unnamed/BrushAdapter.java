/*
 * Binds brush store rows from listModel.items, which submit replaces wholesale before a full
 * refresh. Each bind reads the brush at its position and fills the texts. It loads the preview
 * from its URL or renders one locally. It then chooses between the add button and the Added chip,
 * based on adoptedIds and whether an add listener is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrovia.whiteboard.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The rows of the brush store: preview, name, creator, downloads and likes. A brush the user
 * already has shows the Added chip instead of the add button; the overflow button reports the
 * brush (community) or opens it in the editor (mine).
 */
public final class BrushAdapter extends AdapterPart {
	public final BrushListModel listModel = new BrushListModel();
	/**
	 * Brush ids that count as added; it is read at bind time, so the owner must rebind rows for
	 * changes to show.
	 */
	public final HashSet<String> adoptedIds = new HashSet<>();
	/** Adds the brush; without it (the user's own list) the add button is hidden. */
	public BrushStoreCallback onItemClickListener;
	public BrushStoreCallback onItemActionListener;

	public final void submit(List brushes) {
		// A null list empties the store; otherwise the rows are a copy, so later changes to the
		// caller's list do not show.
		listModel.items = brushes != null ? new ArrayList(brushes) : new ArrayList();
		// Whole-list refresh: every row is rebound, which also picks up changes to adoptedIds.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return listModel.items.size();
	}

	@Override
	public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brush_store, parent, false));
	}

	@Override
	public void onBindViewHolder(BannerViewHolder holder, int position) {
		BrushInfo brush = (BrushInfo) listModel.items.get(position);
		View row = holder.itemView;
		String name = brush.name;
		((TextView) row.findViewById(R.id.tvStoreBrushName)).setText(name == null || name.isEmpty() ? "Custom Brush" : name);
		((TextView) row.findViewById(R.id.tvStoreCreator)).setText(brush.ownerDisplayName != null ? brush.ownerDisplayName : "");
		((TextView) row.findViewById(R.id.tvStoreDownloads)).setText(String.valueOf(brush.downloadCount));
		((TextView) row.findViewById(R.id.tvStoreLikes)).setText(String.valueOf(brush.likeCount));
		ImageView preview = row.findViewById(R.id.ivStorePreview);
		// Without a thumbnail URL the preview is drawn from the brush settings; with one, the
		// ic_brush drawable shows until the image loads.
		if (brush.thumbnailUrl != null && !brush.thumbnailUrl.isEmpty()) {
			Glide.with(preview).load(brush.thumbnailUrl).placeholder(R.drawable.ic_brush).into(preview);
		} else {
			preview.setImageBitmap(TextureViewModel.renderTexture(brush));
		}
		boolean added = adoptedIds.contains(brush.id);
		View addButton = row.findViewById(R.id.btnAddToPalette);
		// Visible only when adding is possible and the brush is not yet added; for example, with a
		// listener set and brush.id in adoptedIds, the button is gone and the chip shows.
		addButton.setVisibility(onItemClickListener == null || added ? View.GONE : View.VISIBLE);
		addButton.setOnClickListener(v -> onItemClickListener.onBrush(brush));
		row.findViewById(R.id.chipAdded).setVisibility(onItemClickListener != null && added ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.btnStoreOverflow).setOnClickListener(v -> {
			if (onItemActionListener != null) onItemActionListener.onBrush(brush);
		});
	}
}
