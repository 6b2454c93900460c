/*
 * A single observer class serves three LiveData streams of the brush store screen, chosen by kind
 * at construction: the brush list, the loading flag and the error message. Each onChanged call
 * writes straight to the matching views of the activity's binding.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.ui.BrushStoreActivity;

import java.util.List;

/**
 * Shows the brush store's state: kind 0 the community list (and the empty text), 1 the progress
 * bar, 2 an error.
 */
public final class BrushStoreObserver implements Observer<Object> {
	public final BrushStoreActivity activity;
	public final int kind;

	public BrushStoreObserver(BrushStoreActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onChanged(Object value) {
		switch (kind) {
			case 0: {
				List brushes = (List) value;
				// Owned ids are merged in before submit, so rows bound from the new list can
				// already see which brushes are adopted.
				activity.brushAdapter.adoptedIds.addAll(activity.viewModel.ownedBrushIds);
				activity.brushAdapter.submit(brushes);
				boolean empty = brushes == null || brushes.isEmpty();
				// The empty text shows only when the list is null or empty and loading is not
				// true. A null loading value counts as not loading, so the text stays hidden only
				// while a load is running.
				activity.binding.tvEmptyState.setVisibility(empty && !Boolean.TRUE.equals(activity.viewModel.loading.getValue()) ? View.VISIBLE : View.GONE);
				return;
			}
			case 1:
				activity.binding.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
				return;
			default:
				if (value != null) {
					// A null message is ignored, so clearing the error value shows no blank toast.
					Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
				}
		}
	}
}
