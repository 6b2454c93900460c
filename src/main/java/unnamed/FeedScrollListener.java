/*
 * Watches a feed list's scrolling and, for kind 0, asks the brush store's view model for another
 * page at the bottom.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll listener of a feed list (kind 0 the brush store, 2 the home feed). The home feed is a
 * fixed-size live query, so reaching its end loads nothing more; the brush store loads its next page.
 */
public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The type of host depends on kind; for kind 0 it must be a BrushStoreActivity, or the cast
     * fails.
     */
    public final Object host;
    public final int kind;

    public FeedScrollListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * Acts only on downward scrolls that leave the list unable to scroll further down.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The brush store (kind 0) reads its list in pages: the next one loads at the end.
        if (kind == 0 && dy > 0 && !recyclerView.canScrollVertically(1)) {
            ((com.zenrovia.whiteboard.ui.BrushStoreActivity) host).viewModel.loadMore();
        }
    }
}
