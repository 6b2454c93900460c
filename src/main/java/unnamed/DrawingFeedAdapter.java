/*
 * Fills the following tab's list from a Firebase query. Each time the query's data changes, it
 * updates the fragment's loading and empty views, reaching the fragment through the view model's
 * restoreCallback.
 */
package unnamed;

import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.ui.FriendsFeedFragment;

/**
 * The following feed's cards: feed rows (type 1) whose actions go to listener. When the data
 * arrives, the fragment's view (held by the model's restoreCallback) ends loading and shows the
 * empty layout if no drawing came.
 */
public final class DrawingFeedAdapter extends MultiTypeAdapter {
    public final FeedViewModel model;

    public DrawingFeedAdapter(FeedViewModel model, FirebaseRecyclerOptions options, ArtFeedListener listener) {
        super(options, listener, 1);
        this.model = model;
    }

    @Override
    public void onDataChanged() {
        // By the time this runs, getItemCount already reflects the new snapshot.
        super.onDataChanged();
        ActivityHolder3 callback = model.restoreCallback;
        // Both null checks skip the view updates when no fragment or no view binding is present,
        // for example after the view is destroyed.
        if (callback != null) {
            FriendsFeedFragment fragment = (FriendsFeedFragment) callback.target;
            if (fragment.binding != null) {
                fragment.binding.progressFeed.setVisibility(View.GONE);
                // Example: a query with zero drawings gives a count of 0, so layoutEmpty shows;
                // one drawing hides it.
                fragment.binding.layoutEmpty.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
