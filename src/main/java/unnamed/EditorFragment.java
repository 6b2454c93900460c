/*
 * Builds the layers list inside a bottom sheet and turns a finished drag into one reorder action
 * on the drawing activity. onMove swaps the local list live and only tracks the first and latest
 * rows of the drag. clearView, called when the drag ends, converts those rows to layer orders and
 * records a single move. If activityHolder is unset when a drag ends, the move stays in the local
 * list only.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetLayersBinding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The layers sheet of the drawing screen. Rows (MixedContentAdapter, layer mode) show the layers
 * top first: tap selects the active layer and opens its opacity slider, the eye and lock buttons
 * toggle, the handle drags to reorder. Every change is recorded in the activity's history.
 */
public final class EditorFragment extends BottomSheetDialogFragment {
	/** Copies of the history's layers, topmost first. */
	public ArrayList<Layer> layers = new ArrayList<>();
	public String activeLayerId;
	public ActivityHolder activityHolder;
	/** Row whose opacity controls are open, or -1. */
	public int expandedPosition = -1;
	public MixedContentAdapter adapter;
	public ItemTouchHelper touchHelper;
	/**
	 * First row of the current drag, or -1 between drags. It is set only on the first onMove, so a
	 * multi-step drag keeps its origin.
	 */
	private int dragFrom = -1;
	/**
	 * Latest target row of the current drag, or -1 between drags.
	 */
	private int dragTo = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BottomSheetLayersBinding binding = BottomSheetLayersBinding.inflate(inflater, container, false);
		adapter = new MixedContentAdapter(this);
		binding.layerRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
		binding.layerRecyclerView.setAdapter(adapter);
		touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
			@Override
			public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
				int a = from.getAdapterPosition();
				int b = to.getAdapterPosition();
				// Example: dragging row 0 down two places calls onMove(0,1) and then onMove(1,2).
				// dragFrom stays 0 and dragTo ends at 2, so a single move from 0 to 2 is recorded.
				if (dragFrom < 0) dragFrom = a;
				dragTo = b;
				// Swapping neighbours at each step moves the dragged layer one place at a time and
				// keeps the list in display order.
				Collections.swap(layers, a, b);
				adapter.notifyItemMoved(a, b);
				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
			}

			@Override
			public boolean isLongPressDragEnabled() {
				// With long press off, a drag begins only when startDrag is called on touchHelper.
				return false;
			}

			@Override
			public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
				super.clearView(rv, holder);
				// A drag that ends on its starting row, or that never moved, records nothing.
				if (dragFrom >= 0 && dragTo >= 0 && dragFrom != dragTo) {
					onLayerMoved(dragFrom, dragTo);
				}
				// Reset here so the next drag starts fresh.
				dragFrom = dragTo = -1;
			}
		});
		touchHelper.attachToRecyclerView(binding.layerRecyclerView);
		// Both buttons share one listener type and are told apart by kind.
		binding.btnLayerHelp.setOnClickListener(new LayerActionListener(this, 0));
		binding.btnAddLayer.setOnClickListener(new LayerActionListener(this, 1));
		return binding.getRoot();
	}

	/** Rows are topmost first, so row i is layer order size-1-i. */
	private void onLayerMoved(int fromRow, int toRow) {
		if (activityHolder == null) return;
		com.zenrovia.whiteboard.ui.CreateArtActivity activity = activityHolder.activity;
		// Rows are reversed layer orders. With 4 layers, moving row 0 to row 2 becomes a move from
		// order 3 to order 1.
		int last = layers.size() - 1;
		// After the swaps, the moved layer sits at toRow, so its id is read there.
		Layer layer = layers.get(toRow);
		activity.actionManager.addAction(new LayerReorderAction2(last - fromRow, last - toRow,
				activity.getDrawingElapsedMillis(), layer.layerId));
		// Marking layers dirty makes the canvas re-composite in the new order. The unsaved flag
		// and the scheduled save keep the draft in step with the history.
		activity.binding.canvasView.markLayersDirty();
		activity.hasUnsavedDraft = true;
		activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
	}

	/**
	 * requireContext throws if the sheet is not attached.
	 */
	public Context getHostContext() {
		return requireContext();
	}

	public void closeEditor() {
		dismiss();
	}
}
