/*
 * One class serves four database listeners of the profile detail screen, told apart by kind. The
 * count kinds write the snapshot's child count into their stat view. Kind 3 stores whether the
 * snapshot exists in following, and isFollowing exposes it to the follow handler through
 * FollowToggle.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;

/**
 * Another user's profile: kinds 0 to 2 show the posts, followers and following counts; kind 3
 * holds whether the signed-in user follows this profile and labels the follow button.
 */
public final class ProfileValueListener implements ValueEventListener, FollowToggle {
    public final ProfileDetailActivity activity;
    public final int kind;
    public boolean following;

    public ProfileValueListener(ProfileDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean isFollowing() {
        return following;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getChildrenCount counts only direct children.
        String count = String.valueOf(snapshot.getChildrenCount());
        switch (kind) {
            case 0: activity.binding.statPosts.tvStatCount.setText(count); return;
            case 1: activity.binding.statFollowers.tvStatCount.setText(count); return;
            case 2: activity.binding.statFollowing.tvStatCount.setText(count); return;
            default:
                // following stays false until the first snapshot arrives. It is updated before the
                // label, so the button text and the stored state agree.
                following = snapshot.exists();
                activity.binding.btnFollow.setText(following ? "Following" : "Follow");
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
