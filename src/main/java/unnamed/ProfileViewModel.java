/*
 * Outlives the fragment's views, so the Profile tab can reattach its adapters, reuse its database
 * listeners and keep a saved layout state instead of creating them again. ProfileDataListener
 * fills the LiveData fields through postValue, and ProfileObserver observes them.
 */
package unnamed;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.model.User;

/** The Profile tab's state: the signed-in user's record, counts and grids, kept across views. */
public final class ProfileViewModel extends ViewModel {
    public String userId;
    public boolean loaded;
    public boolean showBookmarks;
    public MultiTypeAdapter adapter;
    public RecyclerView.Adapter bookmarkAdapter;
    public Parcelable savedLayoutState;
    public ProfileDataListener createdListener, followersListener, followingListener, bookmarksListener;
    public final MutableLiveData<Integer> arts = new MutableLiveData<>();
    public final MutableLiveData<Integer> followers = new MutableLiveData<>();
    public final MutableLiveData<Integer> following = new MutableLiveData<>();
    public final MutableLiveData<Integer> bookmarks = new MutableLiveData<>();
    public final MutableLiveData<User> currentUser = new MutableLiveData<>();
}
