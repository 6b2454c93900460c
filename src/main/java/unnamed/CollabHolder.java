/*
 * Several user reads run in parallel, one instance per user id, all sharing the same result lists
 * and a one-element counter array. Each answer, whether found, missing or cancelled, counts down
 * once. When the counter runs out, the collected users go to the activity's adapter, or the empty
 * text shows.
 */
package unnamed;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.FollowListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 1: one user read of a follow list. The reads share the lists and the counter; the last one
 * to answer shows the users that were found, or the empty text.
 */
public final class CollabHolder implements ValueEventListener {
    public final FollowListActivity activity;
    public final ArrayList users;
    public final ArrayList<String> userIds;
    /**
     * A one-element array, so every listener decrements the same count. It must start at the
     * number of reads.
     */
    public final int[] counter;
    public final int kind;
    /** The collab session's manager, for the session listeners (SuccessDispatcher 1, TaskFailureListener 2). */
    public Object collabManager;

    public CollabHolder(FollowListActivity activity, ArrayList users, ArrayList<String> userIds, int[] counter, int kind) {
        this.activity = activity;
        this.users = users;
        this.userIds = userIds;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = snapshot.getValue(User.class);
        if (user != null) {
            // The snapshot key becomes the user's id and is also stored in userIds at the same
            // index.
            user.setId(snapshot.getKey());
            users.add(user);
            userIds.add(snapshot.getKey());
        }
        // A missing user still counts down, so the list shows once every read has answered.
        done();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Failed reads count too; without this, one failure would keep the list from ever showing.
        done();
    }

    private void done() {
        // Example: three reads start the counter at 3. Answers take it to 2, 1 and then 0, and
        // only the third goes on. Users appear in answer order, not request order.
        if (--counter[0] > 0) return;
        if (users.isEmpty()) {
            FollowListActivity.showEmpty(activity, "No users found");
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.tvEmpty.setVisibility(View.GONE);
        activity.binding.rvUsers.setVisibility(View.VISIBLE);
        MixedContentAdapter adapter = activity.userAdapter;
        ((List) adapter.items).clear();
        ((List) adapter.items).addAll(users);
        ((List) adapter.owner).clear();
        ((List) adapter.owner).addAll(userIds);
        adapter.notifyDataSetChanged();
    }
}
