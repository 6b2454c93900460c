package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Kind 1: the follow button of a follow-list row. One read of following/<me>/<target> decides the
 * toggle: followed, both mirrored entries are removed; not followed, both are set.
 */
public final class FollowStateListener implements ValueEventListener {
    public final int kind;
    public final String targetId;
    public final String uid;

    public FollowStateListener(int kind, String targetId, String uid) {
        this.kind = kind;
        this.targetId = targetId;
        this.uid = uid;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // One read only: the writes below change this node again.
        FollowRefs.following().child(uid).child(targetId).removeEventListener(this);
        Boolean value = snapshot.exists() ? null : Boolean.TRUE;
        FollowRefs.followers().child(targetId).child(uid).setValue(value);
        FollowRefs.following().child(uid).child(targetId).setValue(value);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
