/*
 * Database listener that turns a snapshot into its number of direct children and posts that number
 * to the matching LiveData in ProfileViewModel.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Posts a child count of the Profile tab: 0 arts, 1 followers, 2 following, 3 bookmarks. */
public final class ProfileDataListener implements ValueEventListener {
    public final ProfileViewModel viewModel;
    public final int kind;

    public ProfileDataListener(ProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The long child count is narrowed to int. postValue delivers it on the main thread, so
        // ProfileObserver sees it there whatever thread this callback runs on.
        Integer count = (int) snapshot.getChildrenCount();
        switch (kind) {
            case 0: viewModel.arts.postValue(count); break;
            case 1: viewModel.followers.postValue(count); break;
            case 2: viewModel.following.postValue(count); break;
            // Any kind outside 0 to 2 counts as bookmarks.
            default: viewModel.bookmarks.postValue(count); break;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
