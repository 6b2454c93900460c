/*
 * Observer on ProfileViewModel LiveData that writes each value into the fragment's binding. It
 * returns early while the fragment has no binding or the value is null, so updates that arrive
 * after the view is gone are dropped. Kind 4 expects a User and the other kinds expect an Integer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/**
 * Shows a count of the Profile tab: 0 arts, 1 followers, 2 following; 3 bookmarks has no stat and
 * sets up the Bookmarks grid; 4 binds the user record.
 */
public final class ProfileObserver implements Observer<Object> {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileObserver(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.binding == null || value == null) return;
        if (kind == 4) {
            fragment.binding.setUser((User) value);
            return;
        }
        Integer count = (Integer) value;
        switch (kind) {
            case 0: fragment.binding.statPosts.tvStatCount.setText(String.valueOf(count)); break;
            case 1: fragment.binding.statFollowers.tvStatCount.setText(String.valueOf(count)); break;
            case 2: fragment.binding.statFollowing.tvStatCount.setText(String.valueOf(count)); break;
            // Kind 3 ignores the count itself. It only makes sure the bookmarks grid exists and is
            // attached when that tab is shown.
            default: showBookmarks(); break;
        }
    }

    /**
     * The Bookmarks tab's grid: the drawings whose ids are under user-bookmarks/<uid>, made once per
     * view model. A picked drawing opens the detail list unfiltered, as it is someone else's.
     */
    private void showBookmarks() {
        ProfileViewModel viewModel = fragment.viewModel;
        // The adapter is created and starts listening only the first time; later views reuse the
        // one kept in the view model.
        if (viewModel.bookmarkAdapter == null) {
            // setIndexedQuery reads the keys under the user's bookmarks node and loads, for each
            // key, the drawing with the same key from the drawings node.
            FirebaseRecyclerOptions<Drawing> options = new FirebaseRecyclerOptions.Builder<Drawing>()
                    .setIndexedQuery(AppServices.databaseRoot().child("user-bookmarks").child(viewModel.userId),
                            AppServices.drawingsRef(), Drawing.class)
                    .build();
            MultiTypeAdapter adapter = new MultiTypeAdapter(options, 2);
            adapter.startListening();
            viewModel.bookmarkAdapter = adapter;
        }
        // Rebound for each view of the tab, like the Arts grid's host.
        ((MultiTypeAdapter) viewModel.bookmarkAdapter).host = new RowCandidate(11, fragment, null);
        // While the Arts tab is shown, the grid keeps its current adapter, and the bookmark
        // adapter is built but not attached.
        if (viewModel.showBookmarks) {
            fragment.binding.rvUserArts.setAdapter(viewModel.bookmarkAdapter);
        }
    }
}
