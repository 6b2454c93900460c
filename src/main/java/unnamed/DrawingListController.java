/*
 * Holds the home feed's adapters and relays each feed action (open, share, comment, like and the
 * rest) to the attached HomeFragment. Each relay does nothing while homeFragment is null, so
 * events that arrive with no fragment attached are dropped instead of throwing. onCleared stops
 * both Firebase adapters from listening, so they no longer receive database updates.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.HomeFragment;

public class DrawingListController extends ViewModelBase implements ArtFeedListener {
    public MultiTypeAdapter listAdapter;
    /**
     * This field is not assigned in this class; while it is null, every listener method below
     * returns without effect.
     */
    public HomeFragment homeFragment;
    public TopArtistAdapter secondaryAdapter;
    public boolean pending = false;
    public Parcelable listState;
    public Parcelable recyclerState;

    @Override
    public final void onOpen(Drawing drawing) {
        if (this.homeFragment != null) {
            this.homeFragment.onOpen(drawing);
        }
    }

    @Override
    public final void onShare(Drawing drawing) {
        if (this.homeFragment != null) {
            this.homeFragment.onShare(drawing);
        }
    }

    @Override
    public final void onComment(Drawing drawing) {
        if (this.homeFragment != null) {
            this.homeFragment.onComment(drawing);
        }
    }

    @Override
    public final void onMoreClick(Drawing drawing, View view) {
        if (this.homeFragment != null) {
            this.homeFragment.onMoreClick(drawing, view);
        }
    }

    @Override
    public final void onLike(Drawing art) {
        if (this.homeFragment != null) {
            this.homeFragment.onLike(art);
        }
    }

    @Override
    public final void onBookmark(Drawing art) {
        if (this.homeFragment != null) {
            this.homeFragment.onBookmark(art);
        }
    }

    @Override
    public final void onProfileClick(Drawing art) {
        if (this.homeFragment != null) {
            this.homeFragment.onProfileClick(art);
        }
    }

    @Override
    public final void onRemix(Drawing art) {
        if (this.homeFragment != null) {
            this.homeFragment.onRemix(art);
        }
    }

    @Override
    public final void onReplay(Drawing drawing) {
        if (this.homeFragment != null) {
            this.homeFragment.onReplay(drawing);
        }
    }

    @Override
    public final void onCleared() {
        // Both adapter fields are used here as FirebaseRecyclerAdapter. Either may be null if it
        // was never set, which is why each is checked.
        FirebaseRecyclerAdapter listAdapter = this.listAdapter;
        if (listAdapter != null) {
            listAdapter.stopListening();
        }
        FirebaseRecyclerAdapter secondaryAdapter = this.secondaryAdapter;
        if (secondaryAdapter != null) {
            secondaryAdapter.stopListening();
        }
    }
}
