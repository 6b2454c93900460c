/*
 * Reacts to a list adapter's data changes by refreshing the host screen's empty or loading state,
 * with kind choosing both the host type and what to refresh. Whole changes, insertions and
 * removals all lead to the same update. Item changes and moves are not overridden, so they trigger
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;

/**
 * Watches a live list adapter by kind: 0 scrolls the art detail list to the pending drawing once
 * it is loaded, 2 hides the home feed's empty state when drawings arrive, 6 ends the template
 * list's loading and shows its empty text when no template came.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final Object host;
    public final int kind;

    public AdapterObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    private void update() {
        switch (kind) {
            case 0:
                ArtDetailActivity.scrollToPendingDrawing((ArtDetailActivity) host);
                return;
            case 2: {
                HomeFragment fragment = (HomeFragment) host;
                EmptyHeaderAdapter emptyState = fragment.emptyStateAdapter;
                // Either may still be null before the fragment has set them up; the update is then
                // skipped.
                if (emptyState == null || fragment.feedViewModel == null) return;
                boolean empty = fragment.feedViewModel.listAdapter.getItemCount() == 0;
                // Only a flip of the empty flag rebinds the header row, so repeated inserts into a
                // non-empty feed cause no redraw.
                if (emptyState.empty != empty) {
                    emptyState.empty = empty;
                    emptyState.notifyItemChanged(0);
                }
                return;
            }
            // Any kind other than 0 and 2 lands here, so the host must then be a
            // TemplateSelectionActivity.
            default: {
                TemplateSelectionActivity activity = (TemplateSelectionActivity) host;
                activity.binding.progressTemplates.setVisibility(View.GONE);
                activity.binding.tvEmpty.setVisibility(
                        activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
