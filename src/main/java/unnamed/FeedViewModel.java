/*
 * Outlives the following feed fragment's view, so the Firebase adapter keeps its data and
 * listening across view re-creation. Every card action is passed on to the current listener, and
 * actions that arrive while it is null are dropped. The fragment is reached through
 * restoreCallback for loading and empty views. When the model is cleared, the adapter stops
 * listening and ends its database subscription.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import com.zenrovia.whiteboard.model.Drawing;

/**
 * The following feed's view model: keeps the live adapter and the scroll state across views and
 * forwards card actions to the fragment while its view exists (dropped while listener is null).
 */
public class FeedViewModel extends ViewModelBase implements ArtFeedListener {
    public DrawingFeedAdapter adapter;
    public boolean initialized = false;
    public ArtFeedListener listener;
    public ActivityHolder3 restoreCallback;
    public Parcelable scrollState;

    @Override
    public final void onOpen(Drawing drawing) {
        if (listener != null) listener.onOpen(drawing);
    }

    @Override
    public final void onLike(Drawing drawing) {
        if (listener != null) listener.onLike(drawing);
    }

    @Override
    public final void onComment(Drawing drawing) {
        if (listener != null) listener.onComment(drawing);
    }

    @Override
    public final void onShare(Drawing drawing) {
        if (listener != null) listener.onShare(drawing);
    }

    @Override
    public final void onBookmark(Drawing drawing) {
        if (listener != null) listener.onBookmark(drawing);
    }

    @Override
    public final void onRemix(Drawing drawing) {
        if (listener != null) listener.onRemix(drawing);
    }

    @Override
    public final void onReplay(Drawing drawing) {
        if (listener != null) listener.onReplay(drawing);
    }

    @Override
    public final void onProfileClick(Drawing drawing) {
        if (listener != null) listener.onProfileClick(drawing);
    }

    @Override
    public final void onMoreClick(Drawing drawing, View view) {
        if (listener != null) listener.onMoreClick(drawing, view);
    }

    @Override
    public final void onCleared() {
        // adapter is null if it was never created, so the stop is guarded.
        if (adapter != null) adapter.stopListening();
    }
}
