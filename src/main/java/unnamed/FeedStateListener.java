/*
 * Firebase value listener that updates one feed card from a snapshot; kind chooses which snapshot
 * shape it expects. Kind 2 only checks whether the snapshot exists. Kind 1 reads a boolean child
 * under the user's uid. Kind 0 scans every comment for the user's id.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The signed-in user's state on a feed card: kind 0 reads comments/{drawing} and marks the card
 * when one of them is the user's, kind 1 reads drawing-likes/{drawing} and shows the like, kind 2
 * reads following/{user}/{artist}, shows whether the user follows the artist and lets the follow
 * button toggle it.
 */
public final class FeedStateListener implements ValueEventListener {
    public final ArtFeedHolder holder;
    public final FirebaseUser user;
    public final int kind;

    public FeedStateListener(ArtFeedHolder holder, FirebaseUser user, int kind) {
        this.holder = holder;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The uid is read before any branch, so user must not be null even for kind 2.
        String uid = user.getUid();
        if (kind == 2) {
            holder.showFollowing(snapshot.exists());
            holder.binding.btnFollow.setOnClickListener(
                    new ClickActionListener(0, holder, holder.followerStatusCurrentUserId));
            return;
        }
        if (kind == 1) {
            // Only a stored true shows the like; a missing child or a false value shows it off.
            holder.showLiked(Boolean.TRUE.equals(snapshot.child(uid).getValue(Boolean.class)));
            return;
        }
        boolean commented = false;
        for (DataSnapshot child : snapshot.getChildren()) {
            // Example: among three comments, one whose commenterId equals uid marks the card, and
            // the loop stops at that first match.
            if (uid.equals(child.child("commenterId").getValue(String.class))) {
                commented = true;
                break;
            }
        }
        holder.showCommented(commented);
    }

    /**
     * On a database error the card keeps whatever state it showed.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
