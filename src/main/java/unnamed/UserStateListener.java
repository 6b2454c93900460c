/*
 * Scans every comment child of a drawing for one whose commenterId equals the user's uid, then
 * tells the holder whether one was found.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Kind 0: marks an art detail page when one of the drawing's comments is the signed-in user's. */
public final class UserStateListener implements ValueEventListener {
    public final int kind;
    public final ArtDetailHolder holder;
    public final FirebaseUser user;

    public UserStateListener(int kind, ArtDetailHolder holder, FirebaseUser user) {
        this.kind = kind;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        boolean commented = false;
        for (DataSnapshot child : snapshot.getChildren()) {
            // equals is called on the uid, so a comment without a commenterId simply does not
            // match. The loop stops at the first match.
            if (user.getUid().equals(child.child("commenterId").getValue(String.class))) {
                commented = true;
                break;
            }
        }
        // A drawing with no comments gives false.
        holder.showCommented(commented);
    }

    /**
     * A failed read leaves the holder's mark as it was.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
