/*
 * Turns a follow-list snapshot into user ids and hands them to FollowListActivity.fetchUsers. An
 * empty list or a failed read shows a message instead.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.ui.FollowListActivity;

import java.util.ArrayList;

/** The ids on a follow list (kind 0 followers, 1 following) are fetched as users, or the list shows empty. */
public final class UserListListener implements ValueEventListener {
    public final FollowListActivity activity;
    public final int kind;

    public UserListListener(FollowListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ArrayList<String> ids = new ArrayList<>();
        // The ids are the child keys, in the order the snapshot gives them, and the child values
        // are ignored.
        for (DataSnapshot child : snapshot.getChildren()) {
            ids.add(child.getKey());
        }
        if (ids.isEmpty()) {
            // Any kind other than 0 gets the "not following" text.
            FollowListActivity.showEmpty(activity, kind == 0 ? "No followers yet" : "Not following anyone yet");
            return;
        }
        FollowListActivity.fetchUsers(activity, ids);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed read shows the same message for both kinds.
        FollowListActivity.showEmpty(activity, "Could not load the list");
    }
}
